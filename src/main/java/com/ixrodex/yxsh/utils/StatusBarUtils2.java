/*
 * Makes the status bar transparent with page content laid out beneath it, optionally tinted, and
 * switches its icons between dark and light. setStatusBarStyle applies setTranslucentStatus, then
 * the tint, then the icon mode; initStatusBar just calls it. The layout flags add no padding, so
 * getStatusBarHeight supplies the height a page needs to offset its own views.
 */
package com.ixrodex.yxsh.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下面，页面自己用 llBar 之类的占位 view 垫出状态栏高度。
 */
public class StatusBarUtils2 {

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, which yields 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 内容铺到状态栏下面，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The new flags are ORed into the existing ones, so earlier bits such as light-status-bar
        // survive. LAYOUT_FULLSCREEN draws content under the bar, and LAYOUT_STABLE keeps the
        // insets steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式状态栏
     *
     * @param darkFont    状态栏文字图标是否为深色
     * @param translucent true 时状态栏加一层半透明黑底（头部是图片时白字看得清），false 时全透明
     */
    public static void setStatusBarStyle(Activity activity, boolean darkFont, boolean translucent) {
        // Order matters: setTranslucentStatus resets the color to transparent, so the tint must be
        // applied after it.
        setTranslucentStatus(activity);
        if (translucent) {
            // Black with alpha 0x33, about 20% opaque.
            activity.getWindow().setStatusBarColor(0x33000000);
        }
        // Runs last, so it reads the flags set just above and keeps them while toggling only its
        // own bit.
        setStatusBarDarkMode(darkFont, activity);
    }

    public static void initStatusBar(Activity activity, boolean darkFont, boolean translucent) {
        setStatusBarStyle(activity, darkFont, translucent);
    }

    /**
     * 状态栏文字图标深色（true）或浅色（false），6.0 以下系统不支持，不处理
     */
    public static void setStatusBarDarkMode(boolean dark, Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older systems and a null
        // activity return unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Only the light-status-bar bit is cleared; all other visibility flags stay as they
            // were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
