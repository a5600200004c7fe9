/*
 * Flat record of a logo_pic string and a title string, both read through getters only.
 */
package com.ixrodex.yxsh.bean;

public class LocalBean {
    private String logo_pic;
    private String title;

    public String getLogo_pic() {
        return logo_pic;
    }

    public String getTitle() {
        return title;
    }
}
