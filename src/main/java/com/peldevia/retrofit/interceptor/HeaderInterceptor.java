/*
 * Adds platform and version headers to every request; the version is read once from the app's
 * package info at construction.
 */
package com.peldevia.retrofit.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一请求头：平台与版本号
 */
public class HeaderInterceptor implements Interceptor {
    private String version = "";

    public HeaderInterceptor(Context context) {
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // 取不到版本号时不带版本
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("platform", "android")
                .header("version", version == null ? "" : version)
                .build();
        return chain.proceed(request);
    }
}
