/*
 * Serves only as a namespace for two static nested types, BannerBean and ListBean. The outer class
 * has no fields or methods, so nothing in it ties a banner to a list entry.
 */
package com.ixrodex.yxsh.bean;

public class NewLocalBean {

    /**
     * BannerBean's url can be replaced after parsing, but pic has no setter.
     */
    public static class BannerBean {
        private String url;
        private String pic;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * ListBean has the same nine string fields as FindBean.ListBean, each with a getter and a
     * setter, but the two are unrelated types; copying between them means calling every setter by
     * hand.
     */
    public static class ListBean {
        /**
         * url and weburl are stored separately, and setting one leaves the other unchanged, so an
         * entry may have both, one or neither set.
         */
        private String url;
        private String weburl;
        private String cover_map;
        private String ctime;
        private String introduction;
        private String logo_pic;
        private String strategy_id;
        private String title;
        private String type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public String getCover_map() {
            return cover_map;
        }

        public void setCover_map(String cover_map) {
            this.cover_map = cover_map;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLogo_pic() {
            return logo_pic;
        }

        public void setLogo_pic(String logo_pic) {
            this.logo_pic = logo_pic;
        }

        public String getStrategy_id() {
            return strategy_id;
        }

        public void setStrategy_id(String strategy_id) {
            this.strategy_id = strategy_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
