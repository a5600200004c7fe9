/*
 * Wraps a list of entries, each with class_name, class_pic, class_intr, class_id and status
 * strings exposed through getters only.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ClassStoreBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String class_name;
        private String class_pic;
        private String class_intr;
        private String class_id;
        /**
         * status is a plain String; any allowed values are checked by callers, not here.
         */
        private String status;

        public String getClass_id() {
            return class_id;
        }

        public String getStatus() {
            return status;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_pic() {
            return class_pic;
        }

        public String getClass_intr() {
            return class_intr;
        }
    }
}
