/*
 * Two string fields with getters and setters; the fields are package-private, so classes in this
 * package can also set them directly.
 */
package com.ixrodex.yxsh.bean;

public class CarAccountsBean {
    String total;
    String union_id;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }
}
