/*
 * Wraps a list of head navigation entries; HomeFragmentBean also uses this entry type for its
 * head_nav list.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class HomePagerTitleBean {
    private List<HeadNavBean> head_nav;

    public List<HeadNavBean> getHead_nav() {
        return head_nav;
    }

    public static class HeadNavBean {
        private String background_pic;
        private String category_id;
        private String title;
        /**
         * This is the only int field in the entry; it reads 0 when not set, while the string
         * fields read null.
         */
        private int type;

        public String getBackground_pic() {
            return background_pic;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
