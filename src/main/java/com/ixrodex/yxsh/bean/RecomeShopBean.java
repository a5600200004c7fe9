/*
 * Holds recommended shops, each row with distance, description text, id, logo and name, all as
 * strings.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class RecomeShopBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * distance is text. Sorting by it needs numeric parsing, because as strings "9" sorts
         * after "10".
         */
        private String distance;
        private String shop_desc_text;
        private String shop_id;
        private String shop_logo;
        private String shop_name;

        public String getDistance() {
            return distance;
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
