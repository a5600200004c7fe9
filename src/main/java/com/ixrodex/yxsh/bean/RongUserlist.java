/*
 * Holds a user id, name and picture in public fields with no accessors, so any code can read or
 * overwrite them directly.
 */
package com.ixrodex.yxsh.bean;

public class RongUserlist {
    public String id;
    public String name;
    public String pic;
}
