/*
 * Holds a single list of DyBean items, which is read and replaced as a whole through its getter
 * and setter.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class HomeModeBean {

    private List<DyBean> list;

    public List<DyBean> getList() {
        return list;
    }

    public void setList(List<DyBean> list) {
        this.list = list;
    }
}
