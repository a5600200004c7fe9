/*
 * Forwards a key and value to PreferencesUtil.putValue unchanged.
 */
package com.ixrodex.yxsh.utils;

public class SPUtils {

    public static void setValue(String key, Object value) {
        PreferencesUtil.putValue(key, value);
    }
}
