/*
 * Creates an OkHttp response cache of 50 * 1024 * 1024 bytes in the app's cache directory.
 */
package com.peldevia.retrofit.cache;

import android.content.Context;

import okhttp3.Cache;

public class CacheFactory {
    Context context;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public Cache createCache() {
        Cache cache = new Cache(context.getCacheDir(), 50 * 1024 * 1024L);
        return cache;
    }
}
