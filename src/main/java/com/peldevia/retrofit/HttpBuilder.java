/*
 * Collects a URL, parameters, a tag and callbacks through chained setters, then runs either an
 * encrypted form POST or a file download. Each request is registered with HttpUtil under its tag
 * and URL and removed by URL once it ends. Results and failures reach the main thread through a
 * shared Handler. A download runs its blocking call on a new thread and hands the body to
 * FileDownloader.
 */
package com.peldevia.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.peldevia.retrofit.callback.ErrorCallback;
import com.peldevia.retrofit.callback.ProgressCallback;
import com.peldevia.retrofit.callback.SuccessCallback;
import com.peldevia.retrofit.util.FileDownloader;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求构建：new HttpBuilder(url).params(..).tag(..).success(..).error(..).post()
 * 下载：new HttpBuilder(url).path(file).success(..).error(..).progress(..).download()
 * 回调都在主线程执行
 */
public class HttpBuilder {
    /**
     * One Handler on the main looper is shared by all builders to post callbacks to the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    /**
     * Later keys overwrite earlier ones, from either params overload.
     */
    private Map<String, String> params = new HashMap<>();
    private Object tag;
    private String path;        // 下载保存路径
    private SuccessCallback successCallback;
    private ErrorCallback errorCallback;
    private ProgressCallback progressCallback;

    public HttpBuilder(String url) {
        this.url = url;
    }

    public HttpBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public HttpBuilder params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpBuilder path(String path) {
        this.path = path;
        return this;
    }

    public HttpBuilder success(SuccessCallback success) {
        this.successCallback = success;
        return this;
    }

    public HttpBuilder error(ErrorCallback error) {
        this.errorCallback = error;
        return this;
    }

    public HttpBuilder progress(ProgressCallback progress) {
        this.progressCallback = progress;
        return this;
    }

    /**
     * 加密参数后以表单提交
     */
    public void post() {
        // Parameters are encrypted by HttpUtil before sending; the extra header map is empty.
        Call<String> call = HttpUtil.getApiService().postForm(url, HttpUtil.encryptParams(params), new HashMap<String, String>());
        HttpUtil.putCall(tag, url, call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The entry is dropped first, whatever the outcome.
                HttpUtil.cancelCall(url);
                // A non-2xx status or empty body reports the numeric status code as the error
                // message, e.g. "500".
                if (response.isSuccessful() && response.body() != null) {
                    // The body is parsed before posting; a body that isn't JSON still yields an
                    // ApiResponse with default fields.
                    final ApiResponse apiResponse = new ApiResponse(response.body());
                    mainHandler.post(() -> {
                        if (successCallback != null) {
                            successCallback.Success(apiResponse);
                        }
                    });
                } else {
                    fail(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.cancelCall(url);
                fail(message(t));
            }
        });
    }

    /**
     * 下载文件到 path，进度与结果由 FileDownloader 回到主线程
     */
    public void download() {
        final Call<ResponseBody> call = HttpUtil.getApiService().downloadStream(new HashMap<String, String>(), url, HttpUtil.processParams(params));
        HttpUtil.putCall(tag, url, call);
        // call.execute blocks, so it runs on a new thread instead of the caller's.
        new Thread(() -> {
            try {
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful() && response.body() != null) {
                    // Missing callbacks are replaced with empty lambdas, so FileDownloader always
                    // gets non-null ones.
                    FileDownloader.downloadFile(response.body(), path,
                            progressCallback != null ? progressCallback : progress -> { },
                            successCallback != null ? successCallback : result -> { },
                            errorCallback != null ? errorCallback : args -> { });
                } else {
                    fail(String.valueOf(response.code()));
                }
            } catch (Exception e) {
                fail(message(e));
            } finally {
                // The call is removed whether the download succeeded, failed or threw.
                HttpUtil.cancelCall(url);
            }
        }).start();
    }

    private void fail(final String message) {
        mainHandler.post(() -> {
            if (errorCallback != null) {
                errorCallback.Error(message);
            }
        });
    }

    /**
     * Timeouts and connect or host-lookup failures map to fixed messages; anything else uses the
     * exception message, or "null" when it has none.
     */
    private static String message(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "网络连接失败";
        }
        return String.valueOf(t.getMessage());
    }
}
