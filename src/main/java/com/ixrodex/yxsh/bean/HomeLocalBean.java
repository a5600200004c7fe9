/*
 * Holds one item with five string fields behind plain getters and setters, and none of them
 * converts, trims or defaults anything. The field set matches HomeHotBean's, but the two are
 * distinct classes, so a value of one type cannot be passed where the other is expected.
 */
package com.ixrodex.yxsh.bean;

public class HomeLocalBean {

    private String prepaid_id;
    private String prepaid_name;
    private String zhu_pic;
    private String jianjie;
    private String prepaid_money;

    public String getPrepaid_id() {
        return prepaid_id;
    }

    public void setPrepaid_id(String prepaid_id) {
        this.prepaid_id = prepaid_id;
    }

    public String getPrepaid_name() {
        return prepaid_name;
    }

    public void setPrepaid_name(String prepaid_name) {
        this.prepaid_name = prepaid_name;
    }

    /**
     * Returns null when never set; unlike GoodsDetailsiInfo, this class has no "" fallback.
     */
    public String getZhu_pic() {
        return zhu_pic;
    }

    public void setZhu_pic(String zhu_pic) {
        this.zhu_pic = zhu_pic;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    /**
     * Stored as a string, so "" and null are possible. Code that does arithmetic on it has to
     * parse it and deal with both.
     */
    public String getPrepaid_money() {
        return prepaid_money;
    }

    public void setPrepaid_money(String prepaid_money) {
        this.prepaid_money = prepaid_money;
    }
}
