/*
 * Holds a text string plus a list of entries, each with coupon_id, name, sum and target, all
 * strings with getters only.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ExchangeUxgkBean {
    private List<ListBean> list;
    private String text;

    public List<ListBean> getList() {
        return list;
    }

    public String getText() {
        return text;
    }

    public static class ListBean {
        private String coupon_id;
        private String name;
        /**
         * sum and target are strings, so any numeric comparison needs parsing first.
         */
        private String sum;
        private String target;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getName() {
            return name;
        }

        public String getSum() {
            return sum;
        }

        public String getTarget() {
            return target;
        }
    }
}
