/*
 * Formats second-based timestamps, given as longs or numeric strings, into date text in the
 * default locale. It also has helpers for durations, relative time and splitting dates into parts.
 * Each string overload trims and parses the seconds, multiplies by 1000, and ends in the private
 * format method.
 */
package com.ixrodex.yxsh.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具。服务器返回的时间戳是秒（字符串），这里统一乘 1000 再格式化。
 */
public class TimeUtil {

    /**
     * A new SimpleDateFormat per call means no instance is shared between threads; that class is
     * not thread-safe.
     */
    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒级时间戳按 pattern 格式化，如 ("1700000000", "yyyy-MM-dd")
     */
    public static String formatTimestamp(String seconds, String pattern) {
        // A null, blank or non-numeric string throws NullPointerException or NumberFormatException
        // instead of returning text.
        return format(Long.parseLong(seconds.trim()) * 1000L, pattern);
    }

    /**
     * 同 formatTimestamp，pattern 为 null 时用 yyyy-MM-dd HH:mm:ss
     */
    public static String formatMillisString(String seconds, String pattern) {
        return formatTimestamp(seconds, pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern);
    }

    public static String formatDateTime(long seconds) {
        return format(seconds * 1000L, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(String seconds) {
        return formatDateTime(Long.parseLong(seconds.trim()));
    }

    /**
     * 秒级时间戳到分钟，yyyy-MM-dd HH:mm
     */
    public static String formatTime(String seconds) {
        return formatTimestamp(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒时长转 mm:ss，如 65000 -> 01:05
     */
    public static String formatDuration(int millis) {
        // Integer division drops the remainder, so 65999 ms becomes 65 s, shown as 01:05. Minutes
        // are not capped at 59: 3,600,000 ms shows 60:00.
        int totalSeconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 几分钟前 / 几小时前 / 几天前，超过 30 天显示日期
     */
    public static String getRelativeTimeText(long seconds) {
        // A timestamp in the future gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() / 1000L - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            // Division truncates, so a 90 s difference reads as 1 minute and 7200 s as 2 hours.
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 24 * 3600) {
            return diff / (24 * 3600) + "天前";
        }
        // Differences of 30 days (2,592,000 s) or more fall through to a plain yyyy-MM-dd date.
        return format(seconds * 1000L, "yyyy-MM-dd");
    }

    public static String getRelativeTimeText(String seconds) {
        return getRelativeTimeText(Long.parseLong(seconds.trim()));
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getTodayString() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 取出日期里的数字：年、月（1-12）、日……，如 "2020-05-07" -> [2020, 5, 7]
     */
    public static List<Integer> parseDateParts(String date) {
        List<Integer> parts = new ArrayList<>();
        // \D+ splits on any run of non-digits, so "2020年5月7日" also gives [2020, 5, 7]. The empty
        // first part produced by a leading non-digit is skipped.
        for (String s : date.trim().split("\\D+")) {
            if (!s.isEmpty()) {
                parts.add(Integer.parseInt(s));
            }
        }
        return parts;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前时间，yyyyMMddHHmmss，用于文件名
     */
    public static String getNowCompact() {
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }
}
