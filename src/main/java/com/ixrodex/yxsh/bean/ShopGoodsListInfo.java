/*
 * Wraps a list of goods entries, each holding an id, a name, a money amount, a thumbnail, a
 * description and a picture, all as strings. The outer type only holds the list and the nested
 * type only holds the values, with no checks or conversions.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShopGoodsListInfo {

    /**
     * Stays null until setList is called, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String prepaid_money;
        private String prepaid_name;
        private String thumbnail;
        // 商品描述
        private String jianjie;

        /**
         * Public and without accessors, so it is read and written directly, unlike the private
         * fields above it.
         */
        public String zhu_pic;// 商品图片

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
