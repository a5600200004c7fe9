/*
 * Holds balance, coupon and fans strings together with a list of shops, each with an id,
 * description text, logo and name.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class StoreListBean {
    /**
     * The top-level figures are strings. Parse balance before arithmetic; it is independent of the
     * shop list below.
     */
    private String balance;
    private String coupon;
    private String fans;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getFans() {
        return fans;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The shop's identifier is stored under the name id here, not shop_id.
         */
        private String id;
        private String shop_desc_text;
        private String shop_logo;
        private String shop_name;

        public String getId() {
            return id;
        }

        public String getShop_desc_text() {
            return shop_desc_text;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
