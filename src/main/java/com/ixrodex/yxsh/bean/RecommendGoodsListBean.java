/*
 * Wraps a list of ListBean entries, each a small set of string fields. ListBean is a static nested
 * class, so it can be created without a wrapper instance.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class RecommendGoodsListBean {

    /**
     * Null until setList is called; getList returns the same list object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it does not need an enclosing RecommendGoodsListBean and can be constructed
     * directly.
     */
    public static class ListBean {
        private String prepaid_id;
        private String prepaid_name;
        private String prepaid_money;
        private String thumbnail;
        private String jianjie;
        /**
         * Held as a String alongside prepaid_money. Nothing here compares or parses the two.
         */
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

        @Override
        public String toString() {
            // Lists all six fields in single quotes, in declaration order. A null field prints as
            // 'null', and an entry with only prepaid_id "7" set gives ListBean{prepaid_id='7',
            // prepaid_name='null', ...}.
            return "ListBean{" +
                    "prepaid_id='" + prepaid_id + '\'' +
                    ", prepaid_name='" + prepaid_name + '\'' +
                    ", prepaid_money='" + prepaid_money + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", jianjie='" + jianjie + '\'' +
                    ", original_price='" + original_price + '\'' +
                    '}';
        }
    }
}
