/*
 * Wraps a list of entries with five string fields each, read through getters only; money and
 * number stay text, so callers must parse them and handle null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class FreezeListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String bottom_str;
        private String ctime;
        /**
         * Any field absent from the source stays null.
         */
        private String money;
        private String number;
        private String top_str;

        public String getBottom_str() {
            return bottom_str;
        }

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }

        public String getNumber() {
            return number;
        }

        public String getTop_str() {
            return top_str;
        }
    }
}
