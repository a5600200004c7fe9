/*
 * Wraps a list of code and use string pairs, exposed through getters only; unset fields read as
 * null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ExchangeInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String code;
        private String use;

        public String getCode() {
            return code;
        }

        public String getUse() {
            return use;
        }
    }
}
