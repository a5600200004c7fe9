/*
 * Lazily builds one OkHttpClient shared by the whole process. It wires in header, base-URL and
 * cache-control interceptors, a disk cache from CacheFactory, retry on connection failure, no
 * proxy, and short timeouts.
 */
package com.peldevia.retrofit.util;

import android.content.Context;

import com.peldevia.retrofit.cache.CacheFactory;
import com.peldevia.retrofit.interceptor.BaseUrlInterceptor;
import com.peldevia.retrofit.interceptor.CacheControlInterceptor;
import com.peldevia.retrofit.interceptor.HeaderInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    static OkHttpClient client;

    public static OkHttpClient getClient(Context context, String baseUrl) {
        // Double-checked locking: the first caller's context and baseUrl are built into the
        // client, and later arguments are ignored.
        if (client == null) {
            synchronized (HttpClientFactory.class) {
                if (client == null) {
                    // Application interceptors run once per call, even when the cache answers,
                    // while the network interceptor sees only requests that reach the network.
                    // Timeouts are 5 s to connect and 8 s to read or write.
                    client = new OkHttpClient.Builder()
                            .addInterceptor(new HeaderInterceptor(context))
                            .addInterceptor(new BaseUrlInterceptor(baseUrl))
                            .addNetworkInterceptor(new CacheControlInterceptor())
                            .cache(new CacheFactory(context).createCache())
                            .retryOnConnectionFailure(true)
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(8, TimeUnit.SECONDS)
                            .writeTimeout(8, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY)
                            .build();
                }
            }
        }
        return client;
    }
}
