/*
 * Immutable-at-birth trio set in one constructor call; setters allow later replacement.
 */
package com.ixrodex.yxsh.bean;

public class RechargePayBean {
    private String asset_id;
    private String min_token;
    private String business_money;

    /**
     * All three values are stored as given, with no checks, so null or empty arguments pass
     * straight through to the getters.
     */
    public RechargePayBean(String asset_id, String min_token, String business_money) {
        this.asset_id = asset_id;
        this.min_token = min_token;
        this.business_money = business_money;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getMin_token() {
        return min_token;
    }

    public void setMin_token(String min_token) {
        this.min_token = min_token;
    }

    public String getBusiness_money() {
        return business_money;
    }

    public void setBusiness_money(String business_money) {
        this.business_money = business_money;
    }
}
