/*
 * Reports whether the app may draw windows over other apps, choosing the check by Android version.
 * From Marshmallow on it asks Settings.canDrawOverlays. Older releases query the app-ops service.
 * The compat variant on Oreo (API 26) instead proves the permission by briefly adding a real
 * overlay view.
 */
package com.ixrodex.yxsh.widget.floatwindow;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

class OverlayPermission {
    static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkAppOpsPermission(context);
        }
    }

    /**
     * Only API 26 uses the add-a-view test; API 23–25 and 27+ use Settings.canDrawOverlays, and
     * anything lower uses app ops.
     */
    static boolean checkOverlayPermissionCompat(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return checkWindowPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkAppOpsPermission(context);
        }
    }

    /**
     * Calls AppOpsManager.checkOp through reflection with the calling uid and this app's package
     * name. Any failure, including a missing method or a null manager, yields false.
     */
    static boolean checkAppOpsPermission(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);

            // 24 is the app op code for drawing over other apps
            int result = (int) method.invoke(manager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());

            // Only MODE_ALLOWED counts as granted; every other mode returns false.
            return result == AppOpsManager.MODE_ALLOWED;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tests the permission by adding a zero-size, non-focusable, non-touchable transparent view to
     * the WindowManager and removing it right away. Success means the system accepted the overlay
     * window. Any exception is logged and gives false, as does a missing window service.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean checkWindowPermission(Context context) {
        WindowManager mgr = null;
        View viewToAdd = null;
        try {
            mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr == null) return false;
            viewToAdd = new View(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            mgr.addView(viewToAdd, params);
            mgr.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            Logger.logError("hasPermissionForO e:" + e.toString());
            return false;
        }
    }
}
