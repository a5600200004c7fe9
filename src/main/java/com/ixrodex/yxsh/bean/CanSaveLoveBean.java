/*
 * Read-only pair of strings: is_power and a tip text.
 */
package com.ixrodex.yxsh.bean;

public class CanSaveLoveBean {
    private String is_power;
    private String tip;

    public String getIs_power() {
        return is_power;
    }

    public String getTip() {
        return tip;
    }
}
