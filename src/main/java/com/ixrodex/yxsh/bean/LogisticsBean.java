/*
 * Mutable record of context and ftime strings, each with a getter and a setter; ftime is text, so
 * ordering by it needs parsing.
 */
package com.ixrodex.yxsh.bean;

public class LogisticsBean {
    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
