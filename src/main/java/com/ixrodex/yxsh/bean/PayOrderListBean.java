/*
 * Holds a list of paid orders. Each ListBean is one flat row combining order identifiers, payment
 * time and type, amounts, and the shop's id, name and logo. Only getters exist, so callers can
 * read entries but not change them.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class PayOrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * bi_amount and real_money are strings. Parse them before adding or comparing, because
         * text order differs from numeric order: "9.00" sorts after "10.00".
         */
        private String bi_amount;
        private String bi_name;
        private String order_id;
        private String order_no;
        private String pay_time;
        private String pay_type;
        private String real_money;
        private String shop_id;
        private String shop_logo;
        private String shop_name;

        public String getBi_amount() {
            return bi_amount;
        }

        public String getBi_name() {
            return bi_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getReal_money() {
            return real_money;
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
