/*
 * Holds two public String fields that are read and written directly and stay null until assigned.
 */
package com.ixrodex.yxsh.bean;

public class IsFirstLoginInfo {
    // 是否初次登录 判断用(0表示首次登录，1表示不是首次登录)
    public String is_first_login;
    //登录切换判断(默认0，1正常，其他都是异常)
    public String is_correct;

}
