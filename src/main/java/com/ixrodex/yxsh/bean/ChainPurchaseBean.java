/*
 * Holds a list of goods entries for a chained purchase. Each GoodsArrBean keeps its values in
 * plain fields, reached only through getters and setters with no checks, so unset fields stay
 * null. Lists are stored and returned by reference.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ChainPurchaseBean {
    /**
     * Null until setGoods_arr is called; the getter returns this same list rather than a copy.
     */
    private List<GoodsArrBean> goods_arr;

    public List<GoodsArrBean> getGoods_arr() {
        return goods_arr;
    }

    public void setGoods_arr(List<GoodsArrBean> goods_arr) {
        this.goods_arr = goods_arr;
    }

    /**
     * Static nested class, so it needs no outer instance; apart from one Integer and one list,
     * every value is a String.
     */
    public static class GoodsArrBean {
        private String  tips_text;
        private String  original_price;
        private String  thumbnail;
        private String  goods_id;
        /**
         * Boxed Integer, so unboxing a null into an int throws NullPointerException.
         */
        private Integer user_number;
        /**
         * A list of plain strings, unlike the UserArrBean list of the same name in
         * ChainGoodsDetailsiInfo.
         */
        private List<String> user_arr;
        private String  prepaid_money;
        private String  prepaid_name;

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTips_text() {
            return tips_text;
        }

        public void setTips_text(String tips_text) {
            this.tips_text = tips_text;
        }

        public Integer getUser_number() {
            return user_number;
        }

        public void setUser_number(Integer user_number) {
            this.user_number = user_number;
        }

        public List<String> getUser_arr() {
            return user_arr;
        }

        public void setUser_arr(List<String> user_arr) {
            this.user_arr = user_arr;
        }
    }
}
