/*
 * Flat record of name, pic and tag_id strings, with the same shape as HomeFragmentBean.TagBean.
 */
package com.ixrodex.yxsh.bean;

public class HomeTagBean {
    private String name;
    private String pic;
    private String tag_id;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getTag_id() {
        return tag_id;
    }
}
