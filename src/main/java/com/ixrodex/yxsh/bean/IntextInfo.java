/*
 * Holds one Textinfo object whose three string fields are read and written through plain
 * accessors. The outer getter returns null until setList is called, so callers must check it
 * before reading any text. No default text is supplied for an empty or null value.
 */
package com.ixrodex.yxsh.bean;

public class IntextInfo {

    private Textinfo list;

    public Textinfo getList() {
        return list;
    }

    public void setList(Textinfo list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing IntextInfo object.
     * Outside this class it has to be created as outer.new Textinfo(), not with a plain new
     * Textinfo().
     */
    public class Textinfo {
        /**
         * tixian_text String 体现规则
         * index_text String 首页公告
         * zhi_tixian_text String 直接体现规则说明
         */

        private String index_text;
        private String tixian_text;
        private String zhi_tixian_text;

        public String getIndex_text() {
            return index_text;
        }

        public void setIndex_text(String index_text) {
            this.index_text = index_text;
        }

        public String getTixian_text() {
            return tixian_text;
        }

        public void setTixian_text(String tixian_text) {
            this.tixian_text = tixian_text;
        }

        public String getZhi_tixian_text() {
            return zhi_tixian_text;
        }

        public void setZhi_tixian_text(String zhi_tixian_text) {
            this.zhi_tixian_text = zhi_tixian_text;
        }
    }

}
