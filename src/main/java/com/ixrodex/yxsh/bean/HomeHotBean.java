/*
 * Holds one item with five string fields behind plain getters and setters. Nothing is defaulted,
 * trimmed or converted, so every getter returns null until its setter has been called. The fields
 * are the same as those of HomeLocalBean, but the two are separate types and neither can be used
 * in place of the other.
 */
package com.ixrodex.yxsh.bean;

public class HomeHotBean {

    private String prepaid_id;
    private String prepaid_name;
    private String prepaid_money;
    private String zhu_pic;
    private String jianjie;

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
     * Text, not a number; callers that format or compare it must parse it first and handle null or
     * an empty value.
     */
    public String getPrepaid_money() {
        return prepaid_money;
    }

    public void setPrepaid_money(String prepaid_money) {
        this.prepaid_money = prepaid_money;
    }

    /**
     * No empty-string fallback here, so image loading code has to handle null itself.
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
}
