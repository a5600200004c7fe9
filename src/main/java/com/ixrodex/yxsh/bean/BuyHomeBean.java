/*
 * Read-only holder of an order number, an amount and a shop name, all kept as strings.
 */
package com.ixrodex.yxsh.bean;

public class BuyHomeBean {
    private String order_no;
    private String real_money;
    private String shop_name;

    public String getOrder_no() {
        return order_no;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getShop_name() {
        return shop_name;
    }
}
