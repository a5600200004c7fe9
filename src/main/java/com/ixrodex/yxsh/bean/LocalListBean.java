/*
 * Holds a list of entries with five string fields each. Each entry has plain accessors and a
 * toString that prints all five values for readable logging.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class LocalListBean {

    /**
     * Null until setList is called; getList returns the stored list itself, so changes made by a
     * caller are visible here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String prepaid_id;
        private String prepaid_name;
        private String zhu_pic;
        private String jianjie;
        /**
         * A price held as text, which is never parsed or checked in this class.
         */
        private String prepaid_money;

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

        public String getZhu_pic() {
            return zhu_pic;
        }

        public void setZhu_pic(String zhu_pic) {
            this.zhu_pic = zhu_pic;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getPrepaid_money() {
            return prepaid_money;
        }

        public void setPrepaid_money(String prepaid_money) {
            this.prepaid_money = prepaid_money;
        }

        @Override
        public String toString() {
            // Builds the text by string concatenation, so a null field prints as the word null,
            // for example prepaid_id='null'. A value with prepaid_id "7" and name "A" starts
            // ListBean{prepaid_id='7', prepaid_name='A', and so on. Quote characters inside values
            // are not escaped, so the output is only meant for reading, not for parsing back.
            return "ListBean{" +
                    "prepaid_id='" + prepaid_id + '\'' +
                    ", prepaid_name='" + prepaid_name + '\'' +
                    ", zhu_pic='" + zhu_pic + '\'' +
                    ", jianjie='" + jianjie + '\'' +
                    ", prepaid_money='" + prepaid_money + '\'' +
                    '}';
        }
    }
}
