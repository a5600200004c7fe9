/*
 * Holds one update description under a ListBean: version strings, a download link, text content,
 * three int flags and an untyped type value. The int flags default to 0 when never set, which
 * matches the "do not" choice that the field comment gives for is_logout and is_clean_img.
 */
package com.ixrodex.yxsh.bean;

public class UpdateBean {


    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * is_logout : 是否注销  0  不注销   1注销
         * is_clean_img : 是否清理缓存 0不清理，  1清理   data目录
         */
        private String new_version_code;
        /**
         * Version values are Strings, so comparing them in order needs parsing first; compared as
         * text, "10" sorts before "9".
         */
        private String new_version;
        private String new_version_link;
        /**
         * An int like the two flags below it, so it reads 0 when the value was never set.
         */
        private int is_update;
        private int is_logout;
        private int is_clean_img;
        private String content;
        /**
         * Declared as Object, so callers must check its runtime type, for example with instanceof,
         * before casting, or a ClassCastException follows.
         */
        private Object type;

        public String getNew_version_code() {
            return new_version_code;
        }

        public void setNew_version_code(String new_version_code) {
            this.new_version_code = new_version_code;
        }

        public int getIs_update() {
            return is_update;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public int getIs_logout() {
            return is_logout;
        }

        public void setIs_logout(int is_logout) {
            this.is_logout = is_logout;
        }

        public int getIs_clean_img() {
            return is_clean_img;
        }

        public void setIs_clean_img(int is_clean_img) {
            this.is_clean_img = is_clean_img;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getNew_version() {
            return new_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public String getNew_version_link() {
            return new_version_link;
        }

        public void setNew_version_link(String new_version_link) {
            this.new_version_link = new_version_link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
