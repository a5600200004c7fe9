/*
 * Holds shop categories, each with a category_id and a title. Unlike most beans here, ListBean has
 * setters, so callers can build or edit entries in place.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShopCategoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String category_id;
        private String title;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
