/*
 * Wraps a list of id and name string pairs; fields have getters only and read null until set
 * reflectively.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class CouponTitleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
