/*
 * Reports whether the device has a network, using the platform's ConnectivityManager. Both public
 * checks share one lookup of the active network, so a null context, a missing service or no active
 * network all give false.
 */
package com.peldevia.retrofit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    //当前有可用网络
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Available only means a connection is possible; isConnected below also needs the link to
        // be up now.
        return info != null && info.isAvailable();
    }

    //当前网络已连接
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }
}
