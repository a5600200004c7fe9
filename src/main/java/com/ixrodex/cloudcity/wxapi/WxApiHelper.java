/*
 * Runs WeChat login, share, pay and mini-program launch through a WxApiClient built from the app
 * id and secret in AppConfigBuilder. It also broadcasts auth, share and pay results to the app's
 * own receivers. Each operation first releases the previous client and then creates a new one, so
 * only one client is alive at a time. The send methods use only Intents and do not touch the
 * client.
 */
package com.ixrodex.cloudcity.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.bean.WxOpenMInProEntity;
import com.ixrodex.yxsh.callback.ExtendedCallback;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.callback.ThirdInfoCallback;

public class WxApiHelper {
    /**
     * The client for the operation in progress. It is null before the first operation and after
     * release.
     */
    private WxApiClient worker;
    private AppConfigBuilder config;

    private WxApiHelper(AppConfigBuilder builder) {
        this.config = builder;
    }

    /**
     * 微信登录
     */
    public void login(Activity activity, ThirdInfoCallback callback) {
        // Releases the client of any earlier call before creating a new one, so starting one
        // operation drops a pending one.
        release();
        worker = new WxApiClient(activity, config.getAppId(), config.getAppSecret());
        worker.login(callback);
    }

    /**
     * 微信分享
     *
     * @param entity   分享实体
     */
    public void share(Activity activity, ReloadCallback callback, ShareEntity entity) {
        release();
        worker = new WxApiClient(activity, config.getAppId(), config.getAppSecret());
        worker.share(callback, entity);
    }

    /**
     * 微信支付
     *
     * @param entity   微信支付实体
     */
    public void pay(Activity activity, RetryCallback callback, WXPayEntity entity) {
        release();
        worker = new WxApiClient(activity, config.getAppId(), config.getAppSecret());
        worker.pay(callback, entity);
    }

    /**
     * 打开微信小程序
     *
     * @param entity   小程序实体
     */
    public void launchMiniProgram(Activity activity, ExtendedCallback callback, WxOpenMInProEntity entity) {
        release();
        worker = new WxApiClient(activity, config.getAppId(), config.getAppSecret());
        worker.launchMiniProgram(callback, entity);
    }

    /**
     * 微信授权结果的广播，code为空时发送取消标记
     */
    public void sendAuthResult(Context appContext, String code) {
        Intent intent = new Intent("wx_auth_receiver_action");
        // An empty or null code is replaced by the marker "key_wx_auth_cancel_code", so receivers
        // always get a string, with the marker meaning cancelled or failed.
        intent.putExtra("key_wx_auth_code", !TextUtils.isEmpty(code) ? code : "key_wx_auth_cancel_code");
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }

    /**
     * 微信分享结果的广播
     *
     * @param result  是否分享成功
     */
    public void sendShareResult(Context appContext, boolean result) {
        // Uses the same action as the auth broadcast. Receivers tell the two apart by whether
        // "key_wx_share_call_back" or "key_wx_auth_code" is present.
        Intent intent = new Intent("wx_auth_receiver_action");
        intent.putExtra("key_wx_share_call_back", result);
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }

    /**
     * 微信支付结果的广播
     *
     * @param code    返回值
     */
    public void sendPayResult(Context appContext, int code) {
        Intent intent = new Intent("wx_pay_receiver_action");
        intent.putExtra("key_wx_pay_code", code);
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }

    /**
     * Safe to call repeatedly: the null check makes a second call do nothing.
     */
    public void release() {
        if (worker != null) {
            worker.release();
            worker = null;
        }
    }

    /**
     * Collects the app id and secret. build passes the builder itself to WxApiHelper, so setters
     * called after build still change what later operations read.
     */
    public static final class AppConfigBuilder {
        private String appId;
        private String appSecret;

        public String getAppId() {
            return appId;
        }

        public AppConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public AppConfigBuilder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public WxApiHelper build() {
            return new WxApiHelper(this);
        }
    }

}
