/*
 * Plain holder of six string fields with getters and setters. No getter applies a default, so
 * every unset field reads as null, and flag-like values such as is_phone stay strings that callers
 * must compare as text.
 */
package com.ixrodex.yxsh.bean;

public class BiBalanceBean {

    private String number;
    private String str1;
    private String str2;
    private String exchange_success_content;
    private String uxgk_url;
    /**
     * Kept as a string, so callers compare its text rather than read a boolean.
     */
    private String is_phone;

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public String getUxgk_url() {
        return uxgk_url;
    }

    public void setUxgk_url(String uxgk_url) {
        this.uxgk_url = uxgk_url;
    }

    public String getExchange_success_content() {
        return exchange_success_content;
    }

    public void setExchange_success_content(String exchange_success_content) {
        this.exchange_success_content = exchange_success_content;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }


}
