/*
 * Holds one ListBean object, despite the field name, carrying four strings, including bi_name and
 * offline_bi_ratio.
 */
package com.ixrodex.yxsh.bean;

public class LifeInfo {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String bi_name;
        /**
         * The ratio stays text; parse it before any arithmetic and allow for null.
         */
        private String offline_bi_ratio;
        private String shop_logo;
        private String title;

        public String getBi_name() {
            return bi_name;
        }

        public String getOffline_bi_ratio() {
            return offline_bi_ratio;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getTitle() {
            return title;
        }
    }
}
