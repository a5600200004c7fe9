/*
 * Sets the status bar color from a color resource id.
 */
package com.ixrodex.yxsh.utils;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 设置状态栏颜色，传颜色资源id
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        // The translucent-status flag must be cleared and system-bar background drawing enabled,
        // or setStatusBarColor has no visible effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
