/*
 * Holds income and expense totals, a ratio string and a list of BalanceList entries, all as
 * strings. Some getters replace null or empty values with "0" and others return the raw field.
 * BalanceList is a non-static inner class, so creating one in code needs an enclosing
 * BalanceDetails instance.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

import java.util.List;

public class BalanceDetails {

    private String expend; //支出总额
    private String income; //收入总额
    private List<BalanceList> list;
    private String balance_ratio;

    public String getIncome() {
        // Null or empty becomes "0" (null gives "0", "12.5" stays "12.5"), so callers can parse
        // the value without a null check.
        return TextUtils.isEmpty(income) ? "0" : income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpend() {
        return TextUtils.isEmpty(expend) ? "0" : expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public List<BalanceList> getList() {
        return list;
    }

    public void setList(List<BalanceList> list) {
        this.list = list;
    }

    /**
     * Unlike the totals, this getter has no default and returns null when unset.
     */
    public String getBalance_ratio() {
        return balance_ratio;
    }

    public void setBalance_ratio(String balance_ratio) {
        this.balance_ratio = balance_ratio;
    }

    public class BalanceList {
        private String money;
        private String y_balance; //余额
        private String money_type;
        private String type;
        private String content;
        private String ctime;
        private String bi_name;
        private String id;
        private String source_id; //资金来源 转账id

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned as stored, so null when unset, unlike getY_balance and getMoney_type.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Null or empty balance is reported as "0".
         */
        public String getY_balance() {
            return TextUtils.isEmpty(y_balance) ? "0" : y_balance;
        }

        public void setY_balance(String y_balance) {
            this.y_balance = y_balance;
        }

        /**
         * Null or empty type is reported as "0"; the other string fields of an entry return null
         * when unset.
         */
        public String getMoney_type() {
            return TextUtils.isEmpty(money_type) ? "0" : money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getBi_name() {
            return bi_name;
        }

        public void setBi_name(String bi_name) {
            this.bi_name = bi_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }
}
