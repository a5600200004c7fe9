/*
 * Wraps one card record holding code, shop, validity-time and write-off strings plus a list of
 * image strings. The outer object only exposes the nested card. No field in either class is set by
 * code here, so all getters return null until filled by reflection.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class WriteDetailBean {
    /**
     * Null until filled, so getCard() callers must guard before reading any nested value.
     */
    private CardBean card;

    public CardBean getCard() {
        return card;
    }

    public static class CardBean {
        private String code;
        private String default_img;
        private String end_time;
        private String explain;
        private String shop_address;
        private String shop_name;
        private String start_time;
        private List<String> write_off_iamges;
        private String write_off_phone;
        private String write_off_pic;

        public String getCode() {
            return code;
        }

        public String getDefault_img() {
            return default_img;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExplain() {
            return explain;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getStart_time() {
            return start_time;
        }

        /**
         * Returns the list itself rather than a copy, so changes made by a caller are seen by
         * later readers.
         */
        public List<String> getWrite_off_iamges() {
            return write_off_iamges;
        }

        public String getWrite_off_phone() {
            return write_off_phone;
        }

        public String getWrite_off_pic() {
            return write_off_pic;
        }
    }
}
