// Stand-in for Qiyu customer service SDK (com.qiyukf.unicorn, not served by any registry): only the members this app calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** 客服界面加载图片用的加载器，由应用提供 */
public interface UnicornImageLoader {

    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
