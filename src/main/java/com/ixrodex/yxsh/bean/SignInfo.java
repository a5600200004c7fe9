/*
 * Carries a flat set of display strings and two int values, together with one nested GoodsBean
 * describing a priced item. Int fields default to 0 when never set, while String and object fields
 * default to null, so a status or prepaid_id of 0 cannot be told apart from an unset value.
 */
package com.ixrodex.yxsh.bean;

public class SignInfo {

    private String day;
    private String str;
    private String sum;
    private String num;
    /**
     * An int, unlike the String ids in the other beans, so it can never be null and reads 0 when
     * unset.
     */
    private int prepaid_id;
    /**
     * Null until setGoods runs; reading its fields needs a null check on getGoods() first.
     */
    private GoodsBean goods;
    private String bottom_str;
    private int status;
    private Object stauts;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getPrepaid_id() {
        return prepaid_id;
    }

    public void setPrepaid_id(int prepaid_id) {
        this.prepaid_id = prepaid_id;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getBottom_str() {
        return bottom_str;
    }

    public void setBottom_str(String bottom_str) {
        this.bottom_str = bottom_str;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class GoodsBean {
        private String prepaid_name;
        private String prepaid_money;
        private String thumbnail;
        private String jianjie;
        /**
         * Kept beside prepaid_money as a separate string; nothing here compares the two or derives
         * one from the other, so any difference must be computed by the caller after parsing both.
         */
        private String original_price;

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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

    }
}
