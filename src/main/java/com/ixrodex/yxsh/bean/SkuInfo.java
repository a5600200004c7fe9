/*
 * Holds attribute groups for one goods choice. has_attr is a list of strings, and each ListBean is
 * a named group holding DataBean values. iswel and each value's status are the only writable
 * fields, so they are the state callers change after the object is received.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class SkuInfo {
    private List<String> has_attr;
    private List<ListBean> list;

    public List<String> getHas_attr() {
        return has_attr;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> _data;
        private String id;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean iswel;
        private String name;

        public List<DataBean> get_data() {
            return _data;
        }

        public String getId() {
            return id;
        }

        public boolean isIswel() {
            return iswel;
        }

        public void setIswel(boolean iswel) {
            this.iswel = iswel;
        }

        public String getName() {
            return name;
        }

        public static class DataBean {
            private int id;
            private String name;
            /**
             * A primitive int, so it reads 0 when never set; setStatus overwrites it.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
