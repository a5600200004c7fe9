/*
 * Single item with count, time, title, intr text, a web URL and a list of image strings; every
 * field is null until set from outside.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class DyBean {
    private String count;
    private String ctime;
    private List<String> images;
    private String intr;
    private String title;
    private String web_url;

    public String getCount() {
        return count;
    }

    public String getCtime() {
        return ctime;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIntr() {
        return intr;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }
}
