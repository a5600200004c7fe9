/*
 * Read-only holder of one order's details: fifteen string fields, each exposed through a getter
 * with no setter.
 */
package com.ixrodex.yxsh.bean;

public class BuyOrderDetailsBean {
    private String add_number;
    /**
     * Money values such as bi_amount, deposit_card_money, discounts_money, real_money and
     * total_money are strings. Any arithmetic on them needs parsing first, and a field absent from
     * the data stays null.
     */
    private String bi_amount;
    private String bi_name;
    private String deposit_card_money;
    private String discounts_money;
    private String order_no;
    /**
     * pay_time and pay_type are also plain strings; no format or set of values is enforced here.
     */
    private String pay_time;
    private String pay_type;
    private String phone;
    private String real_money;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    private String tag;
    private String total_money;

    public String getAdd_number() {
        return add_number;
    }

    public String getBi_amount() {
        return bi_amount;
    }

    public String getBi_name() {
        return bi_name;
    }

    public String getDeposit_card_money() {
        return deposit_card_money;
    }

    public String getDiscounts_money() {
        return discounts_money;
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

    public String getPhone() {
        return phone;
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

    public String getTag() {
        return tag;
    }

    public String getTotal_money() {
        return total_money;
    }
}
