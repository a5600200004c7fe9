/*
 * Holds the detail record of one goods item as a wrapper around a single nested GoodsBean. Callers
 * fill it through the setters and read it back through the getters. Every field of GoodsBean is a
 * String except mima_name, which is typed Object. The getters return the stored field unchanged,
 * with two exceptions: getZhu_pic and getPrefer_life_logo turn a null or empty value into "".
 * Nothing is parsed or checked here, so values such as prepaid_money, original_price and
 * is_sell_out stay as text, and callers that need numbers or flags must convert them.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

public class GoodsDetailsiInfo {

    /**
     * Stays null until setGoods is called, so getGoods can return null and callers must check
     * before reaching into the nested fields.
     */
    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Declared static, so instances can be created without an enclosing GoodsDetailsiInfo. It is a
     * different type from GoodsInfo.GoodsBean even though the name and several fields are the
     * same.
     */
    public static class GoodsBean {

        private String prepaid_id;
        private String prepaid_name;
        /**
         * Kept as text, so no arithmetic happens here. A caller that parses it must handle null as
         * well as a string that is not a number.
         */
        private String prepaid_money;
        private String prepaid_explain;
        private String jianjie;
        private String zhu_pic;
        private String is_have_sku;
        private String brand_id;
        private String brand_name;
        /**
         * Held as a string, and no value of it is interpreted in this class. The same goes for
         * is_have_sku and is_fahuo.
         */
        private String is_sell_out;
        private String spec;
        private String is_fahuo;
        private String buy_tips;
        private String xiang_pic;
        private String chan_pic;
        private String pei_pic;
        private String prefer_life_id;
        private String prefer_life_name;
        private String mima_id;
        private String mima_pic;
        /**
         * Typed Object, so any value can be stored. A reader must check its runtime type before
         * casting, because a wrong cast throws ClassCastException.
         */
        private Object mima_name;
        private String webUrl;
        private String shareUrl;
        private String lifeUrl;
        private String prefer_life_industry;
        private String prefer_life_range;
        private String prefer_life_city;
        private String prefer_life_logo;
        private String webpageUrl;
        private String original_price;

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

        public String getPrepaid_explain() {
            return prepaid_explain;
        }

        public void setPrepaid_explain(String prepaid_explain) {
            this.prepaid_explain = prepaid_explain;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getZhu_pic() {
            // TextUtils.isEmpty is true for both null and "", so either one comes back as "" and
            // callers can use the result without a null check. A value of only spaces is not
            // trimmed and is returned as it is.
            return TextUtils.isEmpty(zhu_pic) ? "" : zhu_pic;
        }

        public void setZhu_pic(String zhu_pic) {
            this.zhu_pic = zhu_pic;
        }

        public String getIs_have_sku() {
            return is_have_sku;
        }

        public void setIs_have_sku(String is_have_sku) {
            this.is_have_sku = is_have_sku;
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

        public String getIs_sell_out() {
            return is_sell_out;
        }

        public void setIs_sell_out(String is_sell_out) {
            this.is_sell_out = is_sell_out;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getIs_fahuo() {
            return is_fahuo;
        }

        public void setIs_fahuo(String is_fahuo) {
            this.is_fahuo = is_fahuo;
        }

        public String getBuy_tips() {
            return buy_tips;
        }

        public void setBuy_tips(String buy_tips) {
            this.buy_tips = buy_tips;
        }

        public String getXiang_pic() {
            return xiang_pic;
        }

        public void setXiang_pic(String xiang_pic) {
            this.xiang_pic = xiang_pic;
        }

        public String getChan_pic() {
            return chan_pic;
        }

        public void setChan_pic(String chan_pic) {
            this.chan_pic = chan_pic;
        }

        public String getPei_pic() {
            return pei_pic;
        }

        public void setPei_pic(String pei_pic) {
            this.pei_pic = pei_pic;
        }

        public String getPrefer_life_id() {
            return prefer_life_id;
        }

        public void setPrefer_life_id(String prefer_life_id) {
            this.prefer_life_id = prefer_life_id;
        }

        public String getPrefer_life_name() {
            return prefer_life_name;
        }

        public void setPrefer_life_name(String prefer_life_name) {
            this.prefer_life_name = prefer_life_name;
        }

        public String getMima_id() {
            return mima_id;
        }

        public void setMima_id(String mima_id) {
            this.mima_id = mima_id;
        }

        public String getMima_pic() {
            return mima_pic;
        }

        public void setMima_pic(String mima_pic) {
            this.mima_pic = mima_pic;
        }

        /**
         * Returns the stored Object exactly as set, with no default; it is null if the setter was
         * never called.
         */
        public Object getMima_name() {
            return mima_name;
        }

        public void setMima_name(Object mima_name) {
            this.mima_name = mima_name;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getLifeUrl() {
            return lifeUrl;
        }

        public void setLifeUrl(String lifeUrl) {
            this.lifeUrl = lifeUrl;
        }

        public String getPrefer_life_industry() {
            return prefer_life_industry;
        }

        public void setPrefer_life_industry(String prefer_life_industry) {
            this.prefer_life_industry = prefer_life_industry;
        }

        public String getPrefer_life_range() {
            return prefer_life_range;
        }

        public void setPrefer_life_range(String prefer_life_range) {
            this.prefer_life_range = prefer_life_range;
        }

        public String getPrefer_life_city() {
            return prefer_life_city;
        }

        public void setPrefer_life_city(String prefer_life_city) {
            this.prefer_life_city = prefer_life_city;
        }

        public String getPrefer_life_logo() {
            // Follows the same rule as getZhu_pic: null or empty becomes "", and any other value,
            // whitespace included, is returned unchanged.
            return TextUtils.isEmpty(prefer_life_logo) ? "" : prefer_life_logo;
        }

        public void setPrefer_life_logo(String prefer_life_logo) {
            this.prefer_life_logo = prefer_life_logo;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        /**
         * Unlike the two image getters, this one has no default and returns null when the value
         * was never set.
         */
        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }
    }
}
