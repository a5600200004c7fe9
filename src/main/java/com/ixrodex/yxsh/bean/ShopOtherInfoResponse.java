/*
 * Holds one shop's descriptive text, media references and image list under a single ListBean, with
 * every value a String or a list of strings. Unlike ShopInfo, this getShop_address has no
 * placeholder fallback, so callers get null or empty text exactly as stored.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShopOtherInfoResponse {

    /**
     * Null until setList runs; any read through getList() must check it first.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String shop_name;
        private String shop_desc_text;
        /**
         * Raw text; nothing here parses it or checks it against bounds.
         */
        private String range;
        private String shop_address;
        private String industry;
        private String shop_back;
        private String video_path;
        private String mima_id;
        /**
         * The list reference passed to setShop_images is stored directly, so later edits to that
         * list are visible here, and a null stays null.
         */
        private List<String> shop_images;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_desc_text() {
            return shop_desc_text;
        }

        public void setShop_desc_text(String shop_desc_text) {
            this.shop_desc_text = shop_desc_text;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getShop_back() {
            return shop_back;
        }

        public void setShop_back(String shop_back) {
            this.shop_back = shop_back;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public String getMima_id() {
            return mima_id;
        }

        public void setMima_id(String mima_id) {
            this.mima_id = mima_id;
        }

        public List<String> getShop_images() {
            return shop_images;
        }

        public void setShop_images(List<String> shop_images) {
            this.shop_images = shop_images;
        }
    }
}
