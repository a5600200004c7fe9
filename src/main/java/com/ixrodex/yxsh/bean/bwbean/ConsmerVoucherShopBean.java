/*
 * List of shop entries with address, logo, name, auth flag, per-asset amount and coordinates, all
 * read-only strings.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class ConsmerVoucherShopBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String address;
        private String each_asset_money;
        /**
         * is_auth is a string flag, so it is compared by string value.
         */
        private String is_auth;
        /**
         * Latitude and longitude are strings, so a caller placing the shop on a map must parse
         * them, and empty or null values fail at that parse.
         */
        private String latitude;
        private String longitude;
        private String shop_logo;
        private String shop_name;
        private String uname;

        public String getAddress() {
            return address;
        }

        public String getEach_asset_money() {
            return each_asset_money;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getUname() {
            return uname;
        }
    }
}
