/*
 * Reads the channel name from the app's manifest meta-data under the key APP. It returns an empty
 * string when the meta-data bundle is missing, the key is absent, or the package lookup fails.
 */
package com.ixrodex.yxsh.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    /**
     * 渠道号：application 的 meta-data "APP"，没有时为空串
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("APP", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
