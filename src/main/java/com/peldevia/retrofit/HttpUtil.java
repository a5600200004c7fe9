/*
 * Holds the process-wide Retrofit setup. Builder.build2 creates the ApiService over the shared
 * OkHttpClient and stores it, with the header and parameter processors, in static state; only
 * after that can getInstance, getApiService, encryptParams and processParams be used. Both
 * encryptParams and processParams run a processor over a parameter map and replace null values
 * with empty strings. encryptParams then serializes the map to JSON and swaps its contents for an
 * AES-encrypted payload plus its key token. A static map tracks Calls by a tag built from an
 * object and a URL.
 */
package com.peldevia.retrofit;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.util.Log;

import com.peldevia.retrofit.callback.HeaderProcessor;
import com.peldevia.retrofit.callback.ParamsProcessor;
import com.peldevia.retrofit.converter.JsonConverterFactory;
import com.peldevia.retrofit.util.AesCrypt;
import com.peldevia.retrofit.util.HttpClientFactory;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpUtil {
    /**
     * Set only by build2; both accessors throw NullPointerException until it has run.
     */
    private static volatile HttpUtil instance;      //util实例

    private static volatile ApiService apiService;  //apiService实例

    private ParamsProcessor paramsProcessor;    // 参数二次处理器

    private HeaderProcessor headerProcessor;    //请求头信息处理器

    private Context context;

    private static AesCrypt aesCrypt;        //aes 加密类

    /**
     * These defaults are kept when the app defines no logger_print or logger_write bool resource;
     * each construction may overwrite them.
     */
    private static boolean logPrint = true; //打印日志
    private static boolean logWrite = false; //写入日志

    @CheckResult
    public static ApiService getApiService() {
        if (instance == null) {
            throw new NullPointerException("HttpUtil has not be initialized");
        }

        return apiService;
    }

    @CheckResult
    public static HttpUtil getInstance() {
        if (instance == null) {
            throw new NullPointerException("HttpUtil has not be initialized");
        }

        return instance;
    }

    /**
     * 请求参数加密
     */
    @CheckResult
    public static Map<String, String> encryptParams(Map<String, String> params) {
        // Must only be called after build2, because instance is read below; a null map becomes a
        // fresh empty one.
        if (params == null) {
            params = new HashMap<>();
        }

        if (instance.headerProcessor != null) {
            params = instance.headerProcessor.process(params);
        }

        // 若存在null值，重新处理
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }

        //时间戳
        String timestamp = String.valueOf(System.currentTimeMillis()).trim();
        //拼接密钥
        String token = AesCrypt.md5(timestamp).trim();

        // At this point token is the 32-character MD5 hex of the current time in milliseconds, so
        // the reads up to index 31 in encryptWithKey succeed. The whole cleaned map becomes one
        // JSON string before encryption.
        String paramsStr = JsonUtils.toJson(params);

        if(logPrint)
        Log.wtf("demo-INFO-okhttp", "加密前：" + paramsStr);
        //摘要(报文)
        String reStr = aesCrypt.encryptWithKey(token, paramsStr);
        // The same map object is cleared and reused, so the caller's map (or the one the processor
        // returned) ends up with only two entries: params, the Base64 ciphertext, and info, the
        // token from which the same key is rebuilt.
        params.clear();
        params.put("params", reStr);
        params.put("info", token);

        Log.wtf("demo-INFO-okhttp", "加密后：" + JsonUtils.toJson(params));

        return params;
    }

    /**
     * 请求参数二次处理
     */
    public static Map<String, String> processParams(Map<String, String> params) {
        // Same null handling as encryptParams, but it uses paramsProcessor and does no encryption;
        // build2 must have run first.
        if (params == null) {
            params = new HashMap<>();
        }

        if (instance.paramsProcessor != null) {
            params = instance.paramsProcessor.process(params);
        }

        // 若存在null值，重新处理
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }

        return params;
    }

    @CheckResult
    public static boolean isEmpty(String str) {
        // The literal text "null" also counts as empty; String.valueOf of a null object, for
        // example, yields that text.
        return str == null || "null".equals(str) || "".equals(str);
    }

    /**
     * Writes the static apiService, aesCrypt and log flags, so each build2 replaces what an
     * earlier build set.
     */
    private HttpUtil(ApiService apiService, Context context, HeaderProcessor headerProcessor, ParamsProcessor paramsProcessor) {
        HttpUtil.apiService = apiService;
        this.context = context;
        this.headerProcessor = headerProcessor;
        this.paramsProcessor = paramsProcessor;
        aesCrypt = new AesCrypt();

        try {
            // getIdentifier returns 0 when the app has no bool resource of that name, and in that
            // case the static default is kept.
            int logWriteFlag = context.getResources().getIdentifier("logger_write", "bool", context.getPackageName());
            int logPrintFlag = context.getResources().getIdentifier("logger_print", "bool", context.getPackageName());
            if (logWriteFlag != 0) {
                //查找到，进行判断是否启用
                this.logWrite = context.getResources().getBoolean(logWriteFlag);
            }
            if (logPrintFlag != 0) {
                //查找到，进行判断是否启用
                this.logPrint = context.getResources().getBoolean(logPrintFlag);
            }
        } catch (Exception e) {
            // Any failure while reading the resources turns both logging flags off.
            this.logPrint = false;
            this.logWrite = false;
        }
    }

    /**
     * Keys are the tag object's toString() followed by the URL, so one object can register several
     * URLs, and a repeated pair replaces the earlier Call.
     */
    static Map<String, Call> callMap = new HashMap<>();

    public static class Builder {
        private Context context;                //上下文
        private String baseUrl;                 //基础url
        private HeaderProcessor headerProcessor;    //header统一处理入口
        private ParamsProcessor paramsProcessor;    //params统一处理入口

        private List<String> headers = new ArrayList<>();
        private List<Converter.Factory> converterFactories = new ArrayList<>();
        private List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        OkHttpClient okHttpClient;

        /**
         * Only the application context is kept. The shared client is fetched here, so the first
         * Builder's context and baseUrl fix the client's interceptors and cache for the whole
         * process.
         */
        public Builder(Context context, String baseUrl) {
            this.context = context.getApplicationContext();
            this.baseUrl = baseUrl;
            okHttpClient = HttpClientFactory.getClient(this.context, baseUrl);
        }

        //统一处理请求头
        public Builder setHeaderProcessor(HeaderProcessor headerProcessor) {
            this.headerProcessor = headerProcessor;
            return this;
        }

        public HttpUtil build2() {
            if (isEmpty(baseUrl)) {
                throw new NullPointerException("BASE_URL can not be null");
            }

            // With no factories supplied, responses go through JsonConverterFactory and calls can
            // be adapted to RxJava2 types.
            if (converterFactories.size() == 0) {
                converterFactories.add(JsonConverterFactory.create());
            }

            if (callAdapterFactories.size() == 0) {
                callAdapterFactories.add(RxJava2CallAdapterFactory.create());
            }

            Retrofit.Builder builder = new Retrofit.Builder();

            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }


            for (CallAdapter.Factory factory : callAdapterFactories) {
                builder.addCallAdapterFactory(factory);
            }

            // Retrofit needs a base URL ending in "/", so one is appended: a base of host/api
            // becomes host/api/, and a base already ending in "/" gets a second one.
            Retrofit retrofit = builder.baseUrl(baseUrl + "/")
                    .client(okHttpClient)
                    .build();

            ApiService service = retrofit.create(ApiService.class);

            // The new instance replaces any earlier one; the service is also published through the
            // static apiService field.
            instance = new HttpUtil(service, context, headerProcessor, paramsProcessor);
            return instance;
        }
    }

    /**
     * A null tag object leaves the Call untracked; the method locks both the class and callMap.
     */
    public static synchronized void putCall(Object object, String url, Call call) {
        if (object == null) {
            return;
        }
        synchronized (callMap) {
            callMap.put(object.toString() + url, call);
        }
    }

    public static synchronized void cancelCall(String url) {
        synchronized (callMap) {
            String tag = url;
            // Removes the first key that contains url, so with keys A/user and B/user-list, a url
            // of /user may remove either, depending on HashMap order. If no key matches, url
            // itself is removed, which has effect only when it is an exact key.
            for (String call : callMap.keySet()) {
                if (call.contains(url)) {
                    tag = call;
                    break;
                }
            }
            callMap.remove(tag);
        }
    }
}
