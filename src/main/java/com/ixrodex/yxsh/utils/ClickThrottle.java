/*
 * Reports a click as a repeat when the same view id was clicked less than a second ago, keeping
 * the last id and time in static fields shared by every caller.
 */
package com.ixrodex.yxsh.utils;

/**
 * 防重复点击：同一个 view 1 秒内再次点击算重复
 */
public class ClickThrottle {
    private static final long INTERVAL = 1000;
    private static int lastId;
    private static long lastTime;

    public static boolean isRepeatClick(int viewId) {
        long now = System.currentTimeMillis();
        // Example: id 5 at t=0 and id 5 again at t=800 is a repeat, while id 5 then id 6 at t=800
        // is not. Because every call updates the fields, tapping every 900 ms keeps reporting
        // repeats.
        boolean repeat = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return repeat;
    }
}
