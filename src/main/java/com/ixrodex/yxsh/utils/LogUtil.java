/*
 * Writes a debug line under the LogUtil tag, with null printed as the text null.
 */
package com.ixrodex.yxsh.utils;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("LogUtil", String.valueOf(msg));
    }
}
