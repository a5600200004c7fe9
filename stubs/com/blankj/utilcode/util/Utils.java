// Stand-in for blankj utilcode (not served by any registry): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the application and the stack of live activities (the last one is on top).
 */
public final class Utils {

    private static Application sApp;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        if (sApp == app) return;
        if (sApp != null) sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        sApp = app;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (sApp == null) throw new NullPointerException("u should init first");
        return sApp;
    }

    private static void toTop(Activity activity) {
        if (ACTIVITIES.peekLast() == activity) return;
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }
}
