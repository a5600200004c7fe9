/*
 * Caches device, screen and app details in static fields, read through the application context in
 * AppContainer. init must run before the screen fields or dp2px are used, because displayMetrics
 * stays null until then. init also fills the version fields and channel, and loads the two bar
 * heights. The bar-height getters also load their value on first use, and getProcessName uses none
 * of this state.
 */
package com.ixrodex.yxsh.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.yxsh.utils.FileLogger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SystemInfo{
    public static DisplayMetrics displayMetrics;
    public static int statusBarHeight;
    public static int navigationBarHeight;

    public static String model = Build.MODEL;
    public static String systemVersion = Build.VERSION.RELEASE;
    public static int versionCode;
    public static String versionName;
    /**
     * Read from the application's meta-data under the key APP; it is an empty string when that key
     * is absent.
     */
    public static String channel;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 初始化DisplayMetrics
     */
    public static void init() {
        WindowManager windowManager = (WindowManager) AppContainer.appContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        PackageManager manager = AppContainer.appContext.getPackageManager();
        // The version fields are assigned before the channel lookup. If that lookup throws, for
        // example when the app has no meta-data bundle, they keep their values and only channel
        // stays null.
        try {
            PackageInfo info = manager.getPackageInfo(AppContainer.appContext.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            channel = manager.getApplicationInfo(AppContainer.appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("APP", "");
        } catch (Exception e) {
            FileLogger.error("SystemInfo", "获取应用程序版本或者渠道失败，原因：" + e.getMessage());
        }
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        getStatusBarHeight();
        getNavigationBarHeight();
    }

    /**
     * 获取状态bar高度
     */
    public static int getStatusBarHeight() {
        // Zero also means "not loaded yet", so on a device without this resource the lookup
        // repeats on every call and keeps returning 0.
        if (statusBarHeight == 0) {
            Resources res = AppContainer.appContext.getResources();
            try {
                int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = res.getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight() {
        // Uses the same lazy caching as the status bar height, including the repeated lookup while
        // the value is 0.
        if (navigationBarHeight == 0) {
            Resources res = AppContainer.appContext.getResources();
            try {
                int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = res.getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return navigationBarHeight;
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return 像素
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input: density
        // 2.75 and 10 dp give 27.5 + 0.5 = 28. Negative input truncates toward zero instead.
        return (int) (displayMetrics.density * dp + 0.5f);
    }

    /**
     * 获取进程名称
     */
    public static String getProcessName(int pid){
        String processName = null;
        BufferedReader reader = null;
        try {
            // cmdline holds the arguments separated by NUL bytes with no newline, so readLine
            // returns the whole content. trim strips the trailing NULs, but any NULs between
            // arguments remain. A missing or empty file yields null.
            reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)){
                processName = processName.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return processName;
    }
}
