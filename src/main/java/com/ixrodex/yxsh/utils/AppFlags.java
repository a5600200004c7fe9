package com.ixrodex.yxsh.utils;

/**
 * 运行时开关
 */
public class AppFlags {
    /**
     * 注销账号入口：0 时设置页显示“注销账号”，其他值隐藏
     */
    public static int cancelAccountState = 0;
}
