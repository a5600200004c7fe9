/*
 * Holds one eagerly created WxConfigHolder whose WxApiHelper is built with a fixed app id and
 * secret. rebuildConfig replaces the helper with a new one and returns it.
 */
package com.ixrodex.cloudcity.wxapi;

/**
 * 微信AppId持有类
 */

public class WxConfigHolder {
    private static WxConfigHolder instance = new WxConfigHolder();
    private WxApiHelper config = new WxApiHelper.AppConfigBuilder()
            .setAppId("WX_APP_ID_PLACEHOLDER")
            .setAppSecret("WX_APP_SECRET_PLACEHOLDER")
            .build();

    public static WxConfigHolder getInstance() {
        return instance;
    }

    private WxConfigHolder() {
    }

    //重新构建微信配置信息
    public WxApiHelper rebuildConfig() {
        config = new WxApiHelper.AppConfigBuilder()
                .setAppId("WX_APP_ID_PLACEHOLDER")
                .setAppSecret("WX_APP_SECRET_PLACEHOLDER")
                .build();
        return config;
    }
}
