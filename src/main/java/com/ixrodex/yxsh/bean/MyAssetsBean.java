/*
 * Flat record of seven string fields, read through getters only. number and y_number stay text,
 * and is_fahuo is a string rather than a boolean, so callers must compare or parse its text.
 */
package com.ixrodex.yxsh.bean;

public class MyAssetsBean {
    private String ctime;
    private String is_fahuo;
    private String name;
    private String number;
    private String source_id;
    private String source_type;
    private String y_number;

    public String getCtime() {
        return ctime;
    }

    public String getIs_fahuo() {
        return is_fahuo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getY_number() {
        return y_number;
    }
}
