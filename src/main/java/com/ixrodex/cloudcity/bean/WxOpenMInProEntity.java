/*
 * Immutable wrapper for the page path that WxApiClient.launchMiniProgram passes to WeChat as the
 * page to open.
 */
package com.ixrodex.cloudcity.bean;

/**
 * 打开微信小程序时要进入的页面路径（可带参数）。
 */
public class WxOpenMInProEntity {
    private String path;

    public WxOpenMInProEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
