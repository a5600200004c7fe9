/*
 * Wraps a single title string in the nested ListBean; the outer class holds nothing.
 */
package com.ixrodex.yxsh.bean;

public class ShopCategoryListInfo {

    public static class ListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
