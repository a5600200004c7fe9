/*
 * Holds a single ItemBean with six string fields for wallet figures. Three getters, for balance,
 * frozen_money and earnings, return "0.00" when the stored value is null or empty, so displays
 * show zero rather than a blank. The other three return their field unchanged and can yield null.
 * The setters store whatever they are given, so the default is applied only when a value is read.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

public class MywalletInfo {

    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean {

        /**
         * No default is applied to this field; getBalance_ratio returns null if it was never set.
         */
        private String balance_ratio;
        private String balance;
        private String frozen_money;
        private String order_frozen_money;
        private String earnings;
        private String webUrl;

        /**
         * Examples: null gives "0.00", "" gives "0.00", and "12.50" gives "12.50". A value of only
         * spaces is not empty for TextUtils.isEmpty and is returned unchanged.
         */
        public String getBalance() {
            return TextUtils.isEmpty(balance) ? "0.00" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFrozen_money() {
            return TextUtils.isEmpty(frozen_money) ? "0.00" : frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        /**
         * Same fallback as getBalance: null or "" becomes "0.00", and any other text passes
         * through unparsed.
         */
        public String getEarnings() {
            return TextUtils.isEmpty(earnings) ? "0.00" : earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getBalance_ratio() {
            return balance_ratio;
        }

        public void setBalance_ratio(String balance_ratio) {
            this.balance_ratio = balance_ratio;
        }

        /**
         * Unlike getFrozen_money, this getter has no "0.00" fallback, so it returns null when the
         * value was never set.
         */
        public String getOrder_frozen_money() {
            return order_frozen_money;
        }

        public void setOrder_frozen_money(String order_frozen_money) {
            this.order_frozen_money = order_frozen_money;
        }
    }
}
