// Stand-in for blankj utilcode (not served by any registry): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Starts activities from the top activity (or from the application in a new task when there is
 * none) and finishes activities by class.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity((Bundle) null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Context context = getTopActivityOrApp();
        Intent intent = new Intent(context, clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }

    public static void startActivity(Intent intent) {
        Context context = getTopActivityOrApp();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        startActivityForResult(null, activity, clz, requestCode);
    }

    public static void startActivityForResult(Bundle extras, Activity activity, Class<? extends Activity> clz,
                                              int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The most recently created or resumed activity that is still alive, or null. */
    public static Activity getTopActivity() {
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITIES.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.ACTIVITIES)) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }

    private static Context getTopActivityOrApp() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }
}
