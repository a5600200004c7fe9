/*
 * List of entries, each with asset, asset_bg, asset_id, cost_money, is_auth and shop logo and name
 * strings.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class ConsumerBean {
    /**
     * Null, not empty, until filled. No code here creates it, so callers iterating getList() must
     * check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String asset;
        private String asset_bg;
        private String asset_id;
        private String cost_money;
        /**
         * is_auth is kept as a string, so any check on it is a string comparison.
         */
        private String is_auth;
        private String shop_logo;
        private String shop_name;

        public String getAsset() {
            return asset;
        }

        public String getAsset_bg() {
            return asset_bg;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public String getCost_money() {
            return cost_money;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
