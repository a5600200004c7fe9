/*
 * List of entries, each with a title, a web URL and a list of image strings; the outer list and
 * each image list are null until filled.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class SzcsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<String> images;
        private String title;
        private String web_url;

        public List<String> getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb_url() {
            return web_url;
        }
    }
}
