/*
 * Each level method logs to Logcat first and then passes the same text to write, which may append
 * a timestamped line to a file. The one-argument forms use the fixed tag. The file switch is
 * looked up once, on the first write made after an app context exists. The result is then cached
 * in writeFile for the rest of the process.
 */
package com.ixrodex.yxsh.utils;

import android.content.Context;
import android.util.Log;

import com.ixrodex.cloudcity.AppContainer;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：写到 Logcat，资源 bool/logger_write 为 true 时再追加到 files/log.txt。
 * 没有 tag 的调用统一用 "yxsh"。
 */
public class FileLogger {
    private static final String TAG = "yxsh";
    /**
     * Null means the switch has not been looked up yet; once set, it is never looked up again.
     */
    private static Boolean writeFile;

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        // String.valueOf makes a null message log as the text null.
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        // The stack trace follows the message after a newline, so the file holds the full trace as
        // well.
        write("E", tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    /**
     * Same as debug with the default tag.
     */
    public static void log(String msg) {
        debug(TAG, msg);
    }

    /**
     * Synchronized so that concurrent calls neither race on the one-time lookup nor interleave
     * lines in the file.
     */
    private static synchronized void write(String level, String tag, String msg) {
        Context context = AppContainer.appContext;
        // Calls made before AppContainer.appContext is set skip the file and leave writeFile
        // unresolved, so the lookup is tried again on a later call.
        if (context == null) {
            return;
        }
        if (writeFile == null) {
            // 开关可选，和 HttpUtil 一样按名字查找，找不到就不写文件
            int id = context.getResources().getIdentifier("logger_write", "bool", context.getPackageName());
            // A resource id of 0 means no such bool exists, which counts as off.
            writeFile = id != 0 && context.getResources().getBoolean(id);
        }
        if (!writeFile) {
            return;
        }
        // The timestamp has millisecond precision and uses the device's default locale.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // The file is opened in append mode and closed after each line, so every call reopens it.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "log.txt"), true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (Exception e) {
            // Logged with Log.e directly rather than through error, so a failing write cannot call
            // write again.
            Log.e(TAG, "写日志文件失败", e);
        }
    }
}
