/*
 * Flat record of ten string fields, read through getters only and null until set; DouListbean
 * wraps a list of these.
 */
package com.ixrodex.yxsh.bean;

public class MessageInfo {
    private String ctime;
    private String name;
    private String order_id;
    /**
     * order_type and type are separate fields; reading one says nothing about the other.
     */
    private String order_type;
    private String prepaid_name;
    /**
     * prepaid_pic and zhu_pic are distinct picture strings, and either may be null.
     */
    private String prepaid_pic;
    private String title;
    private String type;
    private String url;
    private String zhu_pic;

    public String getCtime() {
        return ctime;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPrepaid_name() {
        return prepaid_name;
    }

    public String getPrepaid_pic() {
        return prepaid_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getZhu_pic() {
        return zhu_pic;
    }
}
