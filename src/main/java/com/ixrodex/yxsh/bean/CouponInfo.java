package com.ixrodex.yxsh.bean;

import java.util.List;

/**
 * Holds a list of coupon entries, each a ListBean of string values plus a selection flag. The
 * outer toString builds its text by calling toString on the list, which in turn calls
 * ListBean.toString for each entry. isCheck is the only field with a default value.
 */
public class CouponInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Concatenating the list calls List.toString, which calls each ListBean.toString; a null list
     * prints as "list=null".
     */
    @Override
    public String toString() {
        return "CouponInfo{" +
                "list=" + list +
                '}';
    }

    /**
     * Static nested class; all of its fields are Strings except the boolean isCheck.
     */
    public static class ListBean {

        private String coupon_id;
        private String k_money;
        private String name;
        private String explain;
        private String max_money;
        private String usable;
        private String overdue_time;
        /**
         * Public and starts false, so direct field access and isCheck()/setCheck() read and write
         * the same storage; a new entry is unchecked until setCheck(true) or direct assignment.
         */
        public  boolean isCheck = false;

        public String getUsable() {
            return usable;
        }

        public void setUsable(String usable) {
            this.usable = usable;
        }

        public String getOverdue_time() {
            return overdue_time;
        }

        public void setOverdue_time(String overdue_time) {
            this.overdue_time = overdue_time;
        }

        public String getMax_money() {
            return max_money;
        }

        public void setMax_money(String max_money) {
            this.max_money = max_money;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getK_money() {
            return k_money;
        }

        public void setK_money(String k_money) {
            this.k_money = k_money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Writes the public isCheck field; the parameter name differs from the field name, so no
         * this qualifier is needed.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * String fields are wrapped in single quotes, so a null value prints as 'null' and an
         * empty one as ''; isCheck prints unquoted as true or false.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "coupon_id='" + coupon_id + '\'' +
                    ", k_money='" + k_money + '\'' +
                    ", name='" + name + '\'' +
                    ", explain='" + explain + '\'' +
                    ", max_money='" + max_money + '\'' +
                    ", usable='" + usable + '\'' +
                    ", overdue_time='" + overdue_time + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
}
