/*
 * Splits a message into pieces of 3000 characters and logs each piece as its own debug line under
 * the DebugLog tag.
 */
package com.ixrodex.yxsh.utils;

import android.util.Log;

/**
 * Logcat 单条约 4k 字符会被截断，长内容（如接口返回）分段打印。
 */
public class DebugLog {
    private static final int CHUNK = 3000;

    public static void logChunked(String msg) {
        if (msg == null) {
            Log.d("DebugLog", "null");
            return;
        }
        // Example: 7000 characters give pieces 0–3000, 3000–6000 and 6000–7000; an empty string
        // logs nothing.
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.d("DebugLog", msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }
}
