/*
 * Flat record of five string fields, among them news_id, ctime and webUrl, read through getters
 * only and null until set reflectively.
 */
package com.ixrodex.yxsh.bean;

public class HomeSzbNewsBean {
    private String ctime;
    private String news_id;
    private String pic;
    private String title;
    private String webUrl;

    public String getCtime() {
        return ctime;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
