/*
 * Flat holder of one order's fields: asset values, payment amounts, time and type, order number,
 * nickname and phone, shop name and total. All are strings with only getters.
 */
package com.ixrodex.yxsh.bean.bwbean;

public class ConsmerVoucherOrderDetailsBean {
    private String asset;
    private String asset_money;
    private String asset_number;
    private String money_pay;
    private String nickname;
    private String order_no;
    private String pay_time;
    private String pay_type;
    private String phone;
    private String shop_name;
    /**
     * total_money is stored as given and is not computed from money_pay or asset_money here, so
     * any check that the parts add up belongs to the caller.
     */
    private String total_money;

    public String getAsset() {
        return asset;
    }

    public String getAsset_money() {
        return asset_money;
    }

    public String getAsset_number() {
        return asset_number;
    }

    public String getMoney_pay() {
        return money_pay;
    }

    public String getNickname() {
        return nickname;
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

    public String getShop_name() {
        return shop_name;
    }

    public String getTotal_money() {
        return total_money;
    }
}
