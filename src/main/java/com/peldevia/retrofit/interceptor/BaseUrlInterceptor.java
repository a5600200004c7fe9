/*
 * Rewrites each outgoing request's scheme, host and port to a configured base URL, keeping the
 * path and query. The static setting takes priority over the system property. If neither parses as
 * an HTTP URL, the request passes through unchanged.
 */
package com.peldevia.retrofit.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把每个请求发往设置中的服务器地址（替换 scheme/host/port）。
 * 设置：setBaseUrl(..) 或系统属性 "api.base.url"；都没有时请求地址不变。
 */
public class BaseUrlInterceptor implements Interceptor {
    /**
     * Static and volatile, so a value set from any thread applies to every instance for later
     * requests.
     */
    private static volatile String baseUrl;

    // baseUrl：HttpUtil 的基础地址，Retrofit 已按它拼好请求地址，未设置时原样请求
    public BaseUrlInterceptor(String baseUrl) {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String target = baseUrl != null ? baseUrl : System.getProperty("api.base.url");
        HttpUrl base = target == null ? null : HttpUrl.parse(target);
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
