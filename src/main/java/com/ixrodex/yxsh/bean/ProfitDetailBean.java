/*
 * Holds profit-detail rows, each with a description, a time and an amount, all as strings. getList
 * returns null when no list was set.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ProfitDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String ctime;
        private String money;

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }
    }
}
