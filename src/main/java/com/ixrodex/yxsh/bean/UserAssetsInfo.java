/*
 * Holds balance, htc, phone and user id; list nests another instance.
 */
package com.ixrodex.yxsh.bean;

public class UserAssetsInfo {
    public String balance;
    public  String htc;
    public String phone;
    public String user_id;
    public UserAssetsInfo list;


}
