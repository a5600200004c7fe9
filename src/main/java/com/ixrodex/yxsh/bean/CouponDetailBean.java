/*
 * Holds a list of card entries whose money, discount and time values are all strings. Fields have
 * getters only and nothing here assigns them, so each reads null unless filled by reflection.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class CouponDetailBean {
    private List<CardBean> card;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean; it
     * is null when no list was set.
     */
    public List<CardBean> getCard() {
        return card;
    }

    public static class CardBean {
        /**
         * dec_money, discount and over_money stay text, so callers must parse them and allow for
         * null or non-numeric values.
         */
        private String dec_money;
        private String discount;
        private String discount_type;
        private String end_time;
        private String explain;
        private String over_money;
        private String start_time;

        public String getDec_money() {
            return dec_money;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExplain() {
            return explain;
        }

        public String getOver_money() {
            return over_money;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
