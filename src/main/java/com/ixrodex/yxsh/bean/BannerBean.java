/*
 * Read-only holder of four strings (explain, pic, title, url), all private with getters and no
 * setters.
 */
package com.ixrodex.yxsh.bean;

public class BannerBean {
    private String explain;
    private String pic;
    private String title;
    private String url;

    public String getExplain() {
        return explain;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
