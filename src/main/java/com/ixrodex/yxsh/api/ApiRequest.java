/*
 * Builds and posts form requests to the API host and routes each result back to a ResponseCallback
 * under the caller's request ID. postUserV33 fixes the path segment and hands off to
 * unfreezeAndPost. When the stored frozen status is "1", unfreezeAndPost first posts an
 * unfreezeCoupon call and sends the real request only from that call's success or error handler;
 * otherwise it sends the real request at once. attachHandlers puts the shared result logic on
 * every real request: code 1 goes to onSuccess, 406 and 408 open the login screen, and other codes
 * or transport errors go to onFailure. Each callback method uses its Bundle overload when a bundle
 * is given.
 */
package com.ixrodex.yxsh.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.callback.ResultCodeHandler;
import com.ixrodex.yxsh.utils.DebugLog;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {


    /**
     * Posts to the /ApiV2/UserV33 user API.
     */
    public static void postUserV33(final String action, final Map<String, String> params, final ResponseCallback callback, final int requestID) {
        // No bundle is passed, so the callback receives the two-argument onSuccess and onFailure
        // overloads.
        unfreezeAndPost(action, "/ApiV2/UserV33", params, callback, requestID, null);
    }

    // When the frozen status is "1", unfreezeCoupon is called first; the actual request is sent afterwards either way.
    public static void unfreezeAndPost(final String action, final String device, final Map<String, String> params, final ResponseCallback callback, final int requestID, final Bundle bundle) {
        // Any value other than "1" skips the unfreeze step and sends the request straight away in
        // the else branch.
        boolean b = UserPrefs.getFrozenStatus().equals("1");
        if (b) {
            String UnfreezeCouponUrl = "https://api.service.example" + device + "/" + "unfreezeCoupon";
            Map<String, String> unfreezeCouponParams = new HashMap<>();
            unfreezeCouponParams.put("user_id", UserPrefs.getUserId());
            // The unfreeze call uses a fixed tag rather than requestID, so it is tagged apart from
            // the real request.
            HttpBuilder unfreezeCouponBuilder = new HttpBuilder(UnfreezeCouponUrl).params(unfreezeCouponParams)
                    .tag("1111111");
            // The real request is built inside this handler, so it goes out only after the
            // unfreeze call returns, and the unfreeze result never reaches callback.
            unfreezeCouponBuilder.success(new ResultCodeHandler() {
                @Override
                public void handleFailure(ApiResponse response) {
                    FileLogger.debug("dev   "+response.code+"---"+response.msg);
                    // The flag is written as "2" only when the unfreeze returned code 1 and a
                    // callback was supplied; the real request is posted either way.
                    if (callback != null && response.code == 1) {
                        PreferencesUtil.putString("frozen_statuse", "2");
                    }
                    String url = "https://api.service.example" + device + "/" + action;
                    HttpBuilder builder = new HttpBuilder(url).params(params).tag(requestID);
                    attachHandlers(builder, callback, requestID, bundle).post();
                }
            }).error(new ErrorCallback() {
                // If the unfreeze call fails at the transport level, the real request is still
                // posted with the same URL and handlers as the success path.
                @Override
                public void Error(Object... objects) {
                    String url = "https://api.service.example" + device + "/" + action;
                    HttpBuilder builder = new HttpBuilder(url).params(params).tag(requestID);
                    attachHandlers(builder, callback, requestID, bundle).post();
                }
            });
            // This post is the only thing sent right away on the frozen path; the real request
            // follows from its handlers.
            unfreezeCouponBuilder.post();
        } else {
            String url = "https://api.service.example" + device + "/" + action;
            HttpBuilder builder = new HttpBuilder(url).params(params).tag(requestID);
            attachHandlers(builder, callback, requestID, bundle).post();
        }

    }


    /**
     * Only attaches handlers and returns the same builder so the caller can chain post(); nothing
     * is sent here.
     */
    private static HttpBuilder attachHandlers(HttpBuilder builder, final ResponseCallback callback, final int requestID, final Bundle bundle) {
        return builder.success(new ResultCodeHandler() {
            @Override
            public void handleFailure(ApiResponse response) {
                try {
                    // With a null callback the response is dropped entirely, including the 406 and
                    // 408 login redirects.
                    if (callback != null) {
                        DebugLog.logChunked("结果" + response.data);
                        if (response.code == 1) {
                            if (bundle != null) {
                                callback.onSuccess(requestID, response.data, bundle);
                            } else {
                                callback.onSuccess(requestID, response.data);
                            }
                        } else if (response.code == 406) {// clear stored data and open the login page
                            // Neither 406 nor 408 invokes the callback. FLAG_ACTIVITY_NEW_TASK is
                            // needed because the application context, not an Activity, starts
                            // LoginActivity.
                            PreferencesUtil.clear();
                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (response.code == 408) {// open the login page unless it is already on top
                            Activity activity = AppContainer.getTopActivity();
                            // CLEAR_TOP means an existing LoginActivity in the task has the
                            // activities above it cleared instead of a new one being stacked.
                            if (!(activity instanceof LoginActivity))
                                MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                        } else {
                            // Request ID 117 is the only one whose other codes are delivered as
                            // success with response.data rather than failure with response.msg.
                            if (requestID == 117) {
                                if (bundle != null) {
                                    callback.onSuccess(requestID, response.data, bundle);
                                } else {
                                    callback.onSuccess(requestID, response.data);
                                }
                            } else {
                                // Every other request ID receives the server's msg text as the
                                // failure message.
                                if (bundle != null) {
                                    callback.onFailure(requestID, response.msg, bundle);
                                } else {
                                    callback.onFailure(requestID, response.msg);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        }).error(new ErrorCallback() {
            @Override
            public void Error(Object... objects) {
                if (callback == null) {
                    return;
                }
                // For request ID 159, when the first error argument equals "404", that string
                // itself goes to onFailure instead of the generic message.
                if (requestID == 159 && objects[0]!=null &&objects[0].equals("404")){

                    if (bundle != null) {
                        callback.onFailure(requestID, objects[0].toString(), bundle);
                    } else {
                        callback.onFailure(requestID, objects[0].toString());
                    }

                }else {

                    String error;
                    // objects[0] carries the error message from the HTTP layer; for example, a
                    // timeout message is kept, while any other text becomes toast_neterror.
                    error = objects[0].toString();
                    // Only the timeout and connection-failure messages are passed on; anything else becomes the generic network error
                    if (!error.equals("网络连接超时") && !error.equals("网络连接失败")) {
                        error = MyApplication.getInstance().getResources().getString(R.string.toast_neterror);
                    }
                    if (bundle != null) {
                        callback.onFailure(requestID, error, bundle);
                    } else {
                        callback.onFailure(requestID, error);
                    }
                }

            }
        });
    }

}
