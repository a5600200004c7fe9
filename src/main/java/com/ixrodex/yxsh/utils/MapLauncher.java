/*
 * Starts turn-by-turn navigation to a destination in one of two map apps, checking first that the
 * app is installed and showing a toast if it is not. The Amap route gets the coordinates as given.
 * The Baidu route gets coordinates passed through transformLatLng before they go into its intent
 * URI.
 */
package com.ixrodex.yxsh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class MapLauncher {

    /**
     * These fields are public, static and not final, so other code can change which package
     * isAppInstalled checks.
     */
    public static String AMAP_PACKAGE = "com.autonavi.minimap";
    public static String BAIDU_PACKAGE = "com.baidu.BaiduMap";


    /***
     * 启动高德
     */
    public static void navigateAmap(Activity mContext,String longitude,String latitude,String title) {
        // Latitude and longitude go into the URI exactly as passed in, and only the title is
        // URL-encoded.
        if (isAppInstalled(mContext, AMAP_PACKAGE)) {
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap")
                    .append("&dlat=").append(latitude)
                    .append("&dlon=").append(longitude)
                    .append("&dname=").append(Uri.encode(title))
                    .append("&dev=").append(0)
                    .append("&t=").append(0);

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            mContext.startActivity(intent);
        } else {
            ToastUtils.showShort("移动设备上未安装高德地图或高德地图版本较旧");
        }


    }

    /**
     * 启动百度
     */
    public static void navigateBaidu(Activity mContext,String longitude,String latitude,String title) {
        if (isAppInstalled(mContext, BAIDU_PACKAGE)) {
            try {
                // Double.valueOf throws NumberFormatException for text that is not a number; only
                // URISyntaxException is caught here, so that exception reaches the caller.
                List data = transformLatLng(Double.valueOf(longitude), Double.valueOf(latitude));
                // transformLatLng always returns two values, so this check is always true.
                if (data.size() > 0) {
                    // Intent.getIntent parses the intent: URI string, and its syntax errors
                    // surface as URISyntaxException. The latlng values go in list order, element 0
                    // then element 1.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + data.get(0) + "," + data.get(1) +"|name:"+Uri.encode(title) +
                            "&mode=driving&src#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");// 这里控制是驾车路线
                    mContext.startActivity(intent);
                }


            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("移动设备上未安装百度地图或百度地图版本较旧");
        }


    }

    /**
     * 看看有没有第三方地图
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        // A null or empty package name counts as not installed, without asking the package
        // manager.
        if (appPackageName == null || "".equals(appPackageName)) {
            return false;
        }
        try {
            // Only the NameNotFoundException outcome counts as not installed; any successful
            // lookup returns true.
            context.getPackageManager().getApplicationInfo(appPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * 转换为百度地图导航 latlng 参数使用的坐标
     *
     * @return 数组List<Double>
     */
    public static List<Double> transformLatLng(double lng, double lat) {
        // Returns a two-element list: the new longitude first, then the new latitude.
        List<Double> data = new ArrayList();
        // x takes the latitude and y the longitude. The point is converted to a radius and an
        // angle, each nudged slightly, then converted back and shifted by fixed offsets. With
        // lng=0 and lat=0: z=0, theta=0.000003, so the result is [0.0065, 0.006].
        double x = lat, y = lng;
        double z = sqrt(x * x + y * y) + 0.00002 * sin(y * Math.PI);
        double theta = atan2(y, x) + 0.000003 * cos(x * Math.PI);
        double lng1 = z * cos(theta) + 0.0065;
        double lat1 = z * sin(theta) + 0.006;
        data.add(lng1);
        data.add(lat1);
        return data;
    }

}
