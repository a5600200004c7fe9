/*
 * Wraps SharedPreferences through AppContainer.appContext. Most methods read and write the app's
 * default preferences file, while putConfigValue writes to a separate file named "config". Every
 * write uses apply, so new values are seen by later reads in the process at once and are saved to
 * disk in the background.
 */
package com.ixrodex.yxsh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixrodex.cloudcity.AppContainer;

public class PreferencesUtil {


    /**
     * 根据key读取已保存的String类型数据
     *
     * @param key          获取哪个key的数据
     * @param defaultValue 可设置默认值，无数据时返回默认值
     */
    public static String getString2(String key, String defaultValue) {
        // Returns defaultValue only when the key is absent; a key stored with a type other than
        // String makes SharedPreferences throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(AppContainer.appContext).getString(key, defaultValue);
    }

    /**
     * 根据key读取已保存的int数据
     *
     * @param key          获取哪个key的数据
     * @param defaultValue 可设置默认值，无数据时返回默认值
     */
    public static int getInt2(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContainer.appContext).getInt(key, defaultValue);
    }

    /**
     * <p> putString. </p>
     *
     * @param key   a {@link java.lang.String} object.
     * @param value a {@link java.lang.String} object.
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContainer.appContext)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * <p> getString. </p>
     *
     * @param key a {@link String} object.
     * @return a {@link String} object.
     */
    public static String getStringOrEmpty(String key) {
        // A missing key gives "", so callers cannot tell a missing key from a stored empty string.
        return PreferenceManager.getDefaultSharedPreferences(AppContainer.appContext).getString(key, "");
    }

    /**
     * 向sp文件添加一个数据
     *
     * @param key   key
     * @param value value
     * @return a boolean
     */
    public static boolean putValue(String key, Object value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppContainer.appContext);
        if (sp == null) {
            return false;
        } else {
            SharedPreferences.Editor editor = sp.edit();
            // Only Integer, String, Boolean, Float and Long are stored. Any other type, including
            // null or Double, writes nothing, yet the method still applies and returns true.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }

            editor.apply();
            return true;
        }
    }


    /**
     * 向sp文件添加一个数据
     *
     * @param key   key
     * @param value value
     * @return a boolean
     */
    public static boolean putConfigValue(String key, Object value) {
        // Writes go to the "config" file, so getString2, getInt2 and getStringOrEmpty never read
        // these values, and clear does not remove them.
        SharedPreferences sp = AppContainer.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        if (sp == null) {
            return false;
        } else {
            SharedPreferences.Editor editor = sp.edit();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            editor.apply();
            return true;
        }
    }

    /**
     * Removes every key from the default preferences file only; the "config" file and other
     * preference files stay as they are.
     */
    public static void clear() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContainer.appContext)
                .edit();
        editor.clear();
        editor.apply();
    }
}
