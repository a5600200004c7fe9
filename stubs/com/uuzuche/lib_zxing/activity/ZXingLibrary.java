// Stand-in for zxing-library (com.uuzuche.lib_zxing, not served by any registry): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    /** 屏幕高度（像素），CodeUtils 解析相册图片前按它缩小图片；未初始化时为 0。 */
    static int screenHeight;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
    }
}
