/*
 * Gates clicks with one static timestamp shared app-wide: a click passes only if 500 ms or more
 * have passed since the last click that passed.
 */
package com.ixrodex.yxsh.utils;

/**
 * 防连点：距上次放行超过 500ms 才返回 true
 */
public class ClickThrottle2 {
    private static final long INTERVAL = 500;
    private static long lastTime;

    public static boolean canClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks leave lastTime unchanged, so taps at 0, 300 and 600 ms let through the
        // ones at 0 and 600.
        if (now - lastTime < INTERVAL) {
            return false;
        }
        lastTime = now;
        return true;
    }

    /**
     * 与 canClick 相同：true 表示可以处理这次点击
     */
    public static boolean isFastClick() {
        return canClick();
    }
}
