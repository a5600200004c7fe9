/*
 * Holds a list of entries, each with logo, cover, introduction, title, type and strategy_id, plus
 * two address fields, url and weburl.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShangSchoolBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String logo_pic;
        /**
         * url and weburl are separate fields, and nothing here prefers one over the other, so a
         * caller choosing between them should check each for null first.
         */
        private String url;
        private String weburl;
        private String cover_map;
        private String introduction;
        private String strategy_id;
        private String title;
        /**
         * type is a string, so compare it by text value.
         */
        private String type;

        public String getLogo_pic() {
            return logo_pic;
        }

        public String getUrl() {
            return url;
        }

        public String getWeburl() {
            return weburl;
        }

        public String getCover_map() {
            return cover_map;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getStrategy_id() {
            return strategy_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
