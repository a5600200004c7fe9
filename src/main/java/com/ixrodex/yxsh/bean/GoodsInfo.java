/*
 * Holds a result made of two lists: goods entries of type GoodsBean and shop entries of type
 * ShopArrBean. Both lists are null until set. Each getter returns the same list object that was
 * stored, so a caller that changes it changes what this holder exposes. Every getter in the two
 * nested types returns its raw field with no default, and the class keeps no link between entries
 * of one list and entries of the other.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class GoodsInfo {

    /**
     * Can be null, meaning never set, or empty, and the two cases differ, so callers iterating
     * over it must check both.
     */
    private List<GoodsBean> goods;
    private List<ShopArrBean> shop_arr;

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<ShopArrBean> getShop_arr() {
        return shop_arr;
    }

    public void setShop_arr(List<ShopArrBean> shop_arr) {
        this.shop_arr = shop_arr;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Carries only a subset of the fields of GoodsDetailsiInfo.GoodsBean, and the two classes are
     * not interchangeable.
     */
    public static class GoodsBean {

        private String prepaid_id;
        private String prepaid_name;
        private String zhu_pic;
        private String jianjie;
        /**
         * A price held as text. Callers that parse it must handle null, "" and non-numeric input.
         */
        private String prepaid_money;
        private String prepaid_explain;
        private String brand_id;
        private String brand_name;

        public String getPrepaid_id() {
            return prepaid_id;
        }

        public void setPrepaid_id(String prepaid_id) {
            this.prepaid_id = prepaid_id;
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

        /**
         * Returns null when unset, unlike GoodsDetailsiInfo.GoodsBean.getZhu_pic, which falls back
         * to "".
         */
        public String getZhu_pic() {
            return zhu_pic;
        }

        public void setZhu_pic(String zhu_pic) {
            this.zhu_pic = zhu_pic;
        }

        public String getPrepaid_explain() {
            return prepaid_explain;
        }

        public void setPrepaid_explain(String prepaid_explain) {
            this.prepaid_explain = prepaid_explain;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }
    }

    /**
     * Describes one shop with eleven string fields. Each is stored and returned as given, with no
     * trimming or defaults.
     */
    public static class ShopArrBean {

        private String id;
        private String shop_back;
        private String shop_logo;
        private String title;
        private String city_name;
        /**
         * Kept as raw text; no unit is attached and no parsing is done, so any formatting is up to
         * the caller.
         */
        private String range;
        private String industry;
        private String shop_desc_text;
        private String shop_notice;
        /**
         * Stored as an opaque string, and so is server_id; this class never compares or validates
         * them.
         */
        private String check_id;
        private String server_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_back() {
            return shop_back;
        }

        public void setShop_back(String shop_back) {
            this.shop_back = shop_back;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getShop_desc_text() {
            return shop_desc_text;
        }

        public void setShop_desc_text(String shop_desc_text) {
            this.shop_desc_text = shop_desc_text;
        }

        public String getShop_notice() {
            return shop_notice;
        }

        public void setShop_notice(String shop_notice) {
            this.shop_notice = shop_notice;
        }

        public String getCheck_id() {
            return check_id;
        }

        public void setCheck_id(String check_id) {
            this.check_id = check_id;
        }

        public String getServer_id() {
            return server_id;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }
    }
}
