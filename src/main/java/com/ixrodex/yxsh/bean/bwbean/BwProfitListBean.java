/*
 * List of entries, each holding a time, money and name as strings. No code here fills or changes
 * them, so the list reads null until set by reflection.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class BwProfitListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ctime;
        private String money;
        private String name;

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }
    }
}
