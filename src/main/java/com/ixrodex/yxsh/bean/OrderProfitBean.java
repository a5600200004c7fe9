/*
 * Carries one order-profit entry, its time and amount, as strings inside the nested ListBean; the
 * outer class holds no fields.
 */
package com.ixrodex.yxsh.bean;

public class OrderProfitBean {

    public static class ListBean {
        private String ctime;
        private String money;

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }
    }
}
