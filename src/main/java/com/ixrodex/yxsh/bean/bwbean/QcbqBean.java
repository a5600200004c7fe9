/*
 * List of shop entries with collect state, distance, images, description, id, logo and name.
 * collect is the one field with a setter, so it can change after filling while the rest stay
 * fixed.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class QcbqBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String collect;
        /**
         * distance is a string, so sorting by it needs parsing, because string order puts "10"
         * before "9".
         */
        private String distance;
        private List<String> images;
        private String shop_desc_text;
        private String shop_id;
        private String shop_logo;
        private String shop_name;

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getDistance() {
            return distance;
        }

        public List<String> getImages() {
            return images;
        }

        public String getShop_desc_text() {
            return shop_desc_text;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
