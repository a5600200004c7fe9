/*
 * Wraps a list of record entries, each exposing seven string fields through getters only.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class BiAssetBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field, including ctime and number, is a String, so callers parse any date or number
     * themselves and get null for a field never set.
     */
    public static class ListBean {
        private String ctime;
        private String is_fahuo;
        private String is_sign;
        private String name;
        private String number;
        private String source_id;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getIs_fahuo() {
            return is_fahuo;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getType() {
            return type;
        }
    }
}
