/*
 * Writes error messages to Android's error log under the tag "FloatWindow".
 */
package com.ixrodex.yxsh.widget.floatwindow;

import android.util.Log;

class Logger {

    static void logError(String error) {
        Log.e("FloatWindow", error);
    }

}
