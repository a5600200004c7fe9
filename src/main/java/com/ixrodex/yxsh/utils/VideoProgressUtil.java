/*
 * Saves and loads a video's progress as a string keyed by its URL, in a private preferences file
 * named "JZVD_PROGRESS".
 */
package com.ixrodex.yxsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrodex.cloudcity.AppContainer;

/**
 * 保存视频进度
 *
 */
public class VideoProgressUtil {

    public static void saveProgress(String url, String progress) {
        // Writing again with the same URL replaces the earlier value.
        AppContainer.appContext.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit().putString(url, progress).apply();
    }

    public static String loadProgress(String url, String defaultPress) {
        SharedPreferences sp = AppContainer.appContext.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
        // Returns defaultPress when no progress was ever saved for this URL.
        return sp.getString(url, defaultPress);
    }
}
