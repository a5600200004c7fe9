/*
 * Wraps one ListBean holding a class's details, which are read and written through plain
 * accessors. No field is computed or checked, and every field is null until set. Flags and amounts
 * are all Strings, so callers convert or compare them by content.
 */
package com.ixrodex.yxsh.bean;

public class ClassDetailsBean {

    /**
     * Despite its name, this holds a single ListBean object, not a collection; getList returns
     * that one object or null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be built on its own; all fifteen fields are Strings with no
     * defaults.
     */
    public static class ListBean {

        private String class_id;
        private String class_intr;
        /**
         * price and prepaid_money are separate fields with no link between them; setting one
         * leaves the other unchanged.
         */
        private String price;
        private String prepaid_id;
        private String prefer_life_id;
        private String prepaid_name;
        private String prepaid_money;
        private String buy_tips;
        /**
         * status, is_audition and is_buy are Strings, so tests against them must use equals and
         * handle null, since == compares references.
         */
        private String status;
        private String zhu_pic;
        private String is_audition;
        private String is_buy;
        /**
         * section_id is stored alongside class_id, and nothing here keeps the two consistent.
         */
        private String section_id;
        /**
         * webpageUrl and shareUrl are independent strings; neither is derived from the other.
         */
        private String webpageUrl;
        private String shareUrl;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_intr() {
            return class_intr;
        }

        public void setClass_intr(String class_intr) {
            this.class_intr = class_intr;
        }

        public String getPrepaid_id() {
            return prepaid_id;
        }

        public void setPrepaid_id(String prepaid_id) {
            this.prepaid_id = prepaid_id;
        }

        public String getPrefer_life_id() {
            return prefer_life_id;
        }

        public void setPrefer_life_id(String prefer_life_id) {
            this.prefer_life_id = prefer_life_id;
        }

        public String getIs_audition() {
            return is_audition;
        }

        public void setIs_audition(String is_audition) {
            this.is_audition = is_audition;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrepaid_name() {
            return prepaid_name;
        }

        public void setPrepaid_name(String prepaid_name) {
            this.prepaid_name = prepaid_name;
        }

        public String getPrepaid_money() {
            return prepaid_money;
        }

        public void setPrepaid_money(String prepaid_money) {
            this.prepaid_money = prepaid_money;
        }

        public String getBuy_tips() {
            return buy_tips;
        }

        public void setBuy_tips(String buy_tips) {
            this.buy_tips = buy_tips;
        }

        public String getZhu_pic() {
            return zhu_pic;
        }

        public void setZhu_pic(String zhu_pic) {
            this.zhu_pic = zhu_pic;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
