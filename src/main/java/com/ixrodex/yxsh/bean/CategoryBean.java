/*
 * Tree-shaped read-only holder: each entry has a title, a tag_id and a category list of child
 * CategoryBean entries.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class CategoryBean {
    private List<CategoryBean> category;
    private String title;
    private String tag_id;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getTag_id() {
        return tag_id;
    }
}
