/*
 * Builds a fresh Glide RequestOptions on each call that center-crops images and caches both the
 * original and the transformed versions on disk.
 */
package com.ixrodex.yxsh.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 列表图片的通用 Glide 配置
 */
public class ImageOptions {

    public static RequestOptions getOptions() {
        return new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
