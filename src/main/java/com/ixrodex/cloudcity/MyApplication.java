/*
 * Sets up the process at launch. The shared containers, utility libraries, image pipeline and HTTP
 * client start on every launch. The analytics, push, chat, customer-service and WeChat SDKs wait
 * in init() until the stored privacy flag is true. The consent screen and onCreate both lead to
 * init(), and a flag limits it to one run per process. A call from the consent screen after
 * onCreate has already run it therefore returns at once.
 */
package com.ixrodex.cloudcity;

import android.app.Application;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.RongCloudManager;
import com.ixrodex.yxsh.imageloader.GlideImageLoader;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.HttpUtil;
import com.peldevia.retrofit.callback.HeaderProcessor;
import com.qiyukf.unicorn.api.Unicorn;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import java.util.Map;

/**
 * 应用入口。第三方SDK在用户同意隐私政策后才由 init() 初始化（WelcomeGuideActivity）。
 */
public class MyApplication extends Application {
    public static final String BASE_URL = "https://api.service.example";

    private static MyApplication instance;

    /**
     * Set before any SDK call in init(), so both a re-entrant call and a later call return
     * immediately.
     */
    private boolean sdkReady;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code reached from the later steps can already use
        // getInstance().
        instance = this;
        AppContainer.init(this);
        Utils.init(this);
        SystemInfo.init();
        // Fresco (SimpleDraweeView); where the host has no native library folder its loader runs without one
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
        // The header processor returns the parameter map it receives unchanged.
        new HttpUtil.Builder(this, BASE_URL).setHeaderProcessor(new HeaderProcessor() {
            @Override
            public Map process(Map params) {
                return params;
            }
        }).build2();
        // 已同意隐私政策的再次启动直接初始化
        if (getSharedPreferences("appPrivacy", MODE_PRIVATE).getBoolean("agree", false)) {
            init();
        }
    }

    /**
     * 初始化第三方SDK（统计、推送、融云、七鱼客服、微信），只执行一次
     */
    public void init() {
        if (sdkReady) {
            return;
        }
        sdkReady = true;
        StatService.setAuthorizedState(this, true);
        StatService.start(this);
        JPushInterface.init(this);
        // A stored user id of "0" skips the push alias; any other id is used as the alias.
        if (!"0".equals(UserPrefs.getUserId())) {
            MyJPushMessageReceiver.setAlias(this, UserPrefs.getUserId());
        }
        RongIM.init(this);
        RongCloudManager.init(this);
        RongCloudManager.getInstance().connect(null);
        Unicorn.init(this, "", null, new GlideImageLoader());
        WxConfigHolder.getInstance();
    }
}
