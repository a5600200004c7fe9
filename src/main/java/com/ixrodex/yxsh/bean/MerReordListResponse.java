/*
 * Wraps a list of entries with ctime, money, num and title strings, read through getters only;
 * money and num stay text, so parse them with null and bad input in mind.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class MerReordListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ctime;
        private String money;
        private String num;
        private String title;

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }
    }
}
