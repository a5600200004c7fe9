/*
 * Forms a tree of named reasons: each node holds a name and a child list of further ReasonBean
 * nodes.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ReasonBean {
    private List<ReasonBean> list;
    private String name;

    public List<ReasonBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
