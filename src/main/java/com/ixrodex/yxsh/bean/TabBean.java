/*
 * Holds a list of entries, each carrying only a sign_id string.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class TabBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sign_id;

        public String getSign_id() {
            return sign_id;
        }
    }
}
