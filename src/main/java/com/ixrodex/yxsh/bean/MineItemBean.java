/*
 * Record set once through its constructor from an id, a title and a resId; it has no setters, so
 * changing a value means building a new instance.
 */
package com.ixrodex.yxsh.bean;

public class MineItemBean {
    private int id;
    private String title;
    private int resId;

    public MineItemBean(int id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }
}
