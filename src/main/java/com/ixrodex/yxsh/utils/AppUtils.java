/*
 * Static helpers that screens call directly: checking and launching other installed apps, hiding
 * the keyboard, reading device and package identifiers, downloading a text body over HTTPS,
 * shrinking and snapshotting bitmaps, and confirming a phone call to a merchant. The methods hold
 * no state. Most take the caller's Context, while isPackageInstalled and getAndroidId reach the
 * application through MyApplication and AppContainer instead. launchApp relies on
 * getPackageContext, which yields null when the target package is missing, and turns that null
 * into a false result.
 */
package com.ixrodex.yxsh.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.yxsh.dialog.OrderDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class AppUtils {
    /**
     * 检测应用是否已安装
     * @param packageName 包名
     * @return 是否已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // Stays null when the lookup throws, so a missing package yields false; the flag value 0
        // asks for no optional package details.
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 获取其他app的上下文
     * @param context 当前上下文
     * @param packageName 对方包名
     * @return 对方上下文
     */
    public static Context getPackageContext(Context context, String packageName) {
        Context pkContext = null;
        // Asking for the caller's own package returns the given context unchanged instead of
        // creating a new one.
        if (context.getPackageName().equals(packageName)) {
            pkContext = context;
        } else {
            // If the package cannot be found, pkContext stays null, and callers must handle that.
            try {
                // 获取要跳转的应用的上下文
                pkContext = context.createPackageContext(packageName,
                        Context.CONTEXT_INCLUDE_CODE
                                | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkContext;
    }

    /**
     * 通过包名启动其他app（使用固定的action，action参数未使用）
     * @param context 当前上下文
     * @param packageName 对方包名
     * @param action 未使用
     * @return 是否启动成功
     */
    public static boolean launchApp(Context context, String packageName, String action) {
        Context otherContext = getPackageContext(context, packageName);
        // The intent is implicit, so its fixed action and data Uri decide which activity receives
        // it; packageName only picks the context used to start it.
        Intent intent = new Intent("partner.example", Uri.parse("info://"));
        Bundle bundle = new Bundle();
        bundle.putString("source", "MMY");
        intent.putExtras(bundle);
        // Needed because a package context is not an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null context means the package was not found; an installed package with no matching
        // activity makes startActivity throw ActivityNotFoundException rather than return false.
        if (otherContext != null) {
            otherContext.startActivity(intent);
            return true;
        }else {
            return false;
        }
    }

    /**
     * 隐藏软键盘
     * @param activity 当前Activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The decor view's token covers the whole window, so the keyboard hides no matter
            // which view in the activity holds focus.
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    
    /**
     * 获取机器的ANDROID_ID
     */
    @SuppressLint("MissingPermission")
    public static String getAndroidId() {
    	// Reads through the application context held by AppContainer, so no caller context is
    	// needed.
    	String id = Settings.Secure.getString(AppContainer.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    	return id;
    }

    public static String getPackageSuffix(Context context) {
        String fullPackageName = context.getPackageName();
        // Example: "com.a.shop" gives index 5 and the suffix ".shop", with the dot included; a
        // name without dots gives index 0 and comes back whole.
        int index = fullPackageName.contains(".") ? fullPackageName.lastIndexOf(".") : 0;
        return fullPackageName.substring(index);
    }

    public static String fetchUrlContent(URL url) throws Exception {
        // The cast means the URL must use https; an http URL yields a connection of another class
        // and the cast throws ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        try {
            int resCode = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, returns null, while network
            // errors propagate as exceptions, so callers must handle both outcomes.
            if (resCode != 200) {
                return null;
            }
            InputStream is = connection.getInputStream();
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies the body in 1 KB chunks until read returns -1 at end of stream, then
                // decodes the collected bytes as UTF-8.
                while (-1 != (len = is.read(buffer))) {
                    bos.write(buffer, 0, len);
                    bos.flush();
                }
                return bos.toString("utf-8");
            } finally {
                is.close();
            }
        } finally {
            // Runs on every exit, including the early null return and thrown exceptions, so the
            // connection is released in each case.
            connection.disconnect();
        }
    }

    /**
     * Encodes a bitmap as JPEG at quality 100, optionally first scaling it so its longer side
     * becomes 150 px with the aspect ratio kept. Both the passed bitmap and any scaled copy are
     * recycled, so the caller must not use the bitmap it passed in afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean isZoom) {
        Bitmap outBitmap = bitmap;
        if (isZoom) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int zoomWidth = 150;
            int zoomHeight = 150;
            // Example: 300×200 keeps width 150 and gets height 200*150/300 = 100; 200×300 becomes
            // 100×150; a square takes the else branch and becomes 150×150.
            if (w > h){
                zoomHeight = h * zoomWidth / w;
            } else {
                zoomWidth = w * zoomHeight / h;
            }
            outBitmap = Bitmap.createScaledBitmap(bitmap, zoomWidth, zoomHeight, true);
            bitmap.recycle();
            bitmap = null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        outBitmap.compress(Bitmap.CompressFormat.JPEG,100, os);
        outBitmap.recycle();
        byte[] res = os.toByteArray();
        try {
            os.close();
            os = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * view截图
     * @param br
     */
    public static Bitmap captureView(View br){
        // createBitmap rejects a zero width or height, so the view must already be laid out;
        // ARGB_8888 keeps transparent areas.
        Bitmap bitmap = Bitmap.createBitmap(br.getWidth(), br.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        br.draw(canvas);
        return bitmap;
    }

    /**
     * Asks for confirmation in an OrderDialog and places the call only when its submit button is
     * pressed. ACTION_CALL dials immediately instead of opening the dialer, so the app needs the
     * CALL_PHONE permission at runtime.
     */
    public static void callMerchant(Context context, String phone){
        OrderDialog orderDialog = new OrderDialog(context, "联系商家");
        orderDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                // The context may be any Context, not only an Activity, which is why the new-task
                // flag is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }).show();
    }
}
