/*
 * Keeps process-wide handles: the application context, a Handler on the main looper, and a weak
 * reference to the most recently created or resumed activity. appContext stays null and
 * getTopActivity() returns null until init() runs, because init() installs the lifecycle callbacks
 * that update the reference. post() needs no init, since the handler is built when the class
 * loads.
 */
package com.ixrodex.cloudcity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 全局容器：应用上下文、主线程Handler和当前栈顶Activity。MyApplication.onCreate 中 init。
 */
public class AppContainer {
    public static Context appContext;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Weak, so a finished activity can still be collected. It is null before the first activity is
     * created and again after the tracked activity is destroyed.
     */
    private static WeakReference<Activity> topActivity;

    public static void init(Application application) {
        appContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming re-points the reference when the user returns to an earlier screen. For
                // example, A starts B and then B finishes: A's resume makes A the top again,
                // before B's destroy arrives.
                topActivity = new WeakReference<>(activity);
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
                // Clears only when the destroyed activity is the tracked one. In the A/B example,
                // B's destroy comes after A resumed, so A stays as the top.
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    //在主线程执行
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    //当前栈顶Activity，没有时返回null
    public static Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }
}
