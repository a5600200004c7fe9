/*
 * Declares the Retrofit endpoints reached through HttpUtil.getApiService. Each one takes its
 * target through @Url, which replaces the base URL for that call; a relative value is resolved
 * against the base. String results pass through the JSON converter, getObservable goes through the
 * RxJava2 call adapter, and ResponseBody results arrive unconverted.
 */
package com.peldevia.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<ResponseBody> getObservable(
            @HeaderMap Map<String, String> headers,
            @Url String url,
            @Query("body") String body);

    @Multipart
    @POST
    Call<String> uploadMultipart(@Url String url, @Part("body") String body, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> pars);

    @GET
    Call<String> getString(
            @Url String url,
            @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers
    );


    @GET
    @Streaming
    Call<ResponseBody> downloadStream(
            @HeaderMap Map<String, String> headers,
            @Url String fileUrl,
            @QueryMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST
    Call<String> postForm(@Url String url, @FieldMap Map<String, String> obj, @HeaderMap Map<String, String> headers);

}
