/*
 * Holds a single ListBean object, not a list despite the field name, with content, download_url
 * and is_has_htc strings.
 */
package com.ixrodex.yxsh.bean;

public class HtctransBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String download_url;
        private String is_has_htc;

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }

        /**
         * Kept as a string rather than a boolean.
         */
        public String getIs_has_htc() {
            return is_has_htc;
        }
    }
}
