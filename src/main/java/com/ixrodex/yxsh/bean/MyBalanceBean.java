/*
 * Holds balance, count, frozen, today and total as strings, plus adList, a list of strings, all
 * read through getters only.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class MyBalanceBean {
    /**
     * Returned as stored; it may be null rather than empty.
     */
    private List<String> adList;
    private String balance;
    private String count;
    private String frozen;
    private String today;
    private String total;

    public List<String> getAdList() {
        return adList;
    }

    public String getBalance() {
        return balance;
    }

    public String getCount() {
        return count;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getToday() {
        return today;
    }

    public String getTotal() {
        return total;
    }
}
