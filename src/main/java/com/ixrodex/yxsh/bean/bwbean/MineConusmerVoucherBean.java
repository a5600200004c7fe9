/*
 * List of held entries, each with asset, asset_bg, asset_id, auth flag, number, shop logo and
 * name, and uname, all as strings.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class MineConusmerVoucherBean {
    /**
     * Null until filled. getList() returns the list itself, so changes by a caller are seen by
     * every holder of this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String asset;
        private String asset_bg;
        private String asset_id;
        private String is_auth;
        /**
         * number is a string, so summing or comparing holdings needs parsing by the caller.
         */
        private String number;
        private String shop_logo;
        private String shop_name;
        private String uname;

        public String getAsset() {
            return asset;
        }

        public String getAsset_bg() {
            return asset_bg;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getNumber() {
            return number;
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
