/*
 * Read-only holder of one asset's figures, all kept as strings and filled only from outside by
 * reflection.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding or renaming fields changes that value, and older serialized copies can then
 * no longer be read.
 */
public class BwAssetsDetailsResponse implements Serializable {
    private String bi_id;
    private String confirmed_number;
    private String end;
    private String frozen_number;
    private String name;
    private String number;
    private String start;
    private String today;
    private String use;

    public String getBi_id() {
        return bi_id;
    }

    public String getConfirmed_number() {
        return confirmed_number;
    }

    public String getEnd() {
        return end;
    }

    public String getFrozen_number() {
        return frozen_number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getStart() {
        return start;
    }

    public String getToday() {
        return today;
    }

    public String getUse() {
        return use;
    }
}
