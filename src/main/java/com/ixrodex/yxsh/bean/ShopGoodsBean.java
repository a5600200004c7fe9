/*
 * Holds goods grouped under titles. Each ListBean pairs a title with its RightBean entries, and
 * either may be null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShopGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<RightBean> goods;
        private String title;

        public List<RightBean> getGoods() {
            return goods;
        }

        public String getTitle() {
            return title;
        }
    }
}
