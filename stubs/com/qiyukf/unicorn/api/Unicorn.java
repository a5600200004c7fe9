// Stand-in for Qiyu customer service SDK (com.qiyukf.unicorn, not served by any registry): only the members this app calls.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

/** 这里连不上七鱼客服：初始化只记下配置，打开客服界面只写日志，不会抛异常。 */
public class Unicorn {
    private static final String TAG = "Unicorn";
    private static UnicornImageLoader imageLoader;
    private static boolean initialized;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        imageLoader = loader;
        initialized = context != null;
        return initialized;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "customer service unavailable here: " + title + (source != null ? " from " + source.uri : "")
                + (initialized ? "" : " (not initialized)"));
    }

    public static void logout() {
        Log.i(TAG, "logout");
    }
}
