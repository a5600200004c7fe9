/*
 * Holds sharing data for one shop in a single ListBean: shop name, image, share_url and empty_url.
 */
package com.ixrodex.yxsh.bean;

public class ShopShareInfo {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * empty_url and share_url are separate strings, and nothing here falls back from one to
         * the other.
         */
        private String empty_url;
        private String image;
        private String share_url;
        private String shop_name;

        public String getEmpty_url() {
            return empty_url;
        }

        public String getImage() {
            return image;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
