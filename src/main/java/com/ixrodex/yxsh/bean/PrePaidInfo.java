/*
 * Plain holder with public fields and no accessors. Its list field has the same type as the class,
 * so an instance can nest another one.
 */
package com.ixrodex.yxsh.bean;

public class PrePaidInfo {

    /**
     * Self-typed field, null by default, so a reader must check for null at each level it walks
     * down.
     */
    public PrePaidInfo list;
    public String prepaid_name;
    public String thumbnail;
    /**
     * An int, so it reads as 0 when never assigned, while the String fields read as null.
     */
    public int coupon;
    public UserAddressInfo user_address;
    public String is_fahuo;
    public String prepaid_money;
    public String is_exemption;
    public String is_withdraw;
    public String logo_image;
    public String enterprise_name;
    public String t_phone;
    public String title;
    public String jianjie;
    public String enterprise_introduction;
    public String exemptionUrl;
}
