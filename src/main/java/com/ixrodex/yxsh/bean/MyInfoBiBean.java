/*
 * Holds a list of ListBean entries, each carrying twelve string fields set and read through plain
 * accessors. Several fields have names of amounts or rates, but everything stays as text and no
 * getter defaults, trims or parses anything. Code that computes with these values has to convert
 * them itself and handle null and empty strings.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class MyInfoBiBean {

    /**
     * Null until set, and the getter returns the stored reference rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String bi_id;
        private String number;
        private String name;
        /**
         * Rate kept as text. Converting with Double.parseDouble throws NullPointerException for
         * null and NumberFormatException for "", so callers must guard both cases.
         */
        private String d_rate;
        /**
         * Returned as stored, with no "0.00" fallback as in MywalletInfo.ItemBean.getFrozen_money.
         * The same holds for the other money fields here, so the caller has to handle null.
         */
        private String frozen_money;
        private String cankao_money;
        private String order_frozen_money;
        private String new_frozen_money;
        /**
         * A flag-like string that is not interpreted in this class, as is is_rate; its allowed
         * values are not shown here.
         */
        private String is_auth;
        private String dave_number;
        private String is_rate;
        /**
         * A free string field with no processing; its meaning is not fixed by anything in this
         * class.
         */
        private String str;

        public String getBi_id() {
            return bi_id;
        }

        public void setBi_id(String bi_id) {
            this.bi_id = bi_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getD_rate() {
            return d_rate;
        }

        public void setD_rate(String d_rate) {
            this.d_rate = d_rate;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public String getCankao_money() {
            return cankao_money;
        }

        public void setCankao_money(String cankao_money) {
            this.cankao_money = cankao_money;
        }

        public String getOrder_frozen_money() {
            return order_frozen_money;
        }

        public void setOrder_frozen_money(String order_frozen_money) {
            this.order_frozen_money = order_frozen_money;
        }

        public String getNew_frozen_money() {
            return new_frozen_money;
        }

        public void setNew_frozen_money(String new_frozen_money) {
            this.new_frozen_money = new_frozen_money;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getDave_number() {
            return dave_number;
        }

        public void setDave_number(String dave_number) {
            this.dave_number = dave_number;
        }

        public String getIs_rate() {
            return is_rate;
        }

        public void setIs_rate(String is_rate) {
            this.is_rate = is_rate;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
