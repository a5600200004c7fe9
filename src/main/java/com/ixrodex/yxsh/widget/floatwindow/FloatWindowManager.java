/*
 * Static registry that looks up floating windows by string tag and closes them. The no-argument
 * overloads use the fixed tag "default_float_window_tag". While the map is null, lookups return
 * null and dismissals do nothing.
 */
package com.ixrodex.yxsh.widget.floatwindow;

import android.support.annotation.NonNull;

import java.util.Map;

public class FloatWindowManager {

    private static Map<String, FloatWindow> windows;
    private static Lock lock;

    public static FloatWindow getWindow() {
        return getWindow("default_float_window_tag");
    }

    public static FloatWindow getWindow(@NonNull String tag) {
        return windows == null ? null : windows.get(tag);
    }

    public static void dismiss() {
        dismiss("default_float_window_tag");
    }

    public static void dismiss(String tag) {
        // An unknown tag is ignored; otherwise the window is closed before its entry is removed.
        if (windows == null || !windows.containsKey(tag)) return;
        windows.get(tag).dismiss();
        windows.remove(tag);
    }

    public static class Lock {
    }

}
