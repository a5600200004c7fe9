/*
 * Holds a list of ListBean entries in public fields with no accessors, so callers read and assign
 * the fields directly and must allow for a null list.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class HomeWaterFlowBean {

    public List<ListBean> list;

    public static class ListBean {

        public String goods_name;
        public String goods_pic;
        public String shop_id;
        public String shop_name;
        public String shop_logo;
    }
}
