/*
 * Wraps a list of entries with nine string fields each, such as city_name, distance and shop_logo,
 * read through getters only. AdditionalBean is nested inside the entry type but is an independent
 * static class with its own three fields.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class HomeListLocalBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String city_name;
        /**
         * distance and range are plain strings, so sorting or comparing them needs parsing and a
         * fallback for null.
         */
        private String distance;
        private String id;
        private String industry;
        private String range;
        private String shop_desc_text;
        private String shop_logo;
        private String title;
        private String url;

        public String getCity_name() {
            return city_name;
        }

        public String getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getRange() {
            return range;
        }

        public String getShop_desc_text() {
            return shop_desc_text;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Because AdditionalBean is static, it needs no ListBean instance to be created; code
         * refers to it as HomeListLocalBean.ListBean.AdditionalBean.
         */
        public static class AdditionalBean {
            private String prepaid_id;
            private String prepaid_name;
            private String thumbnail;

            public String getPrepaid_id() {
                return prepaid_id;
            }

            public String getPrepaid_name() {
                return prepaid_name;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
