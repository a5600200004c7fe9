/*
 * Receives an ApiResponse on completion; FileDownloader builds one from {"code":1}.
 */
package com.peldevia.retrofit.callback;

import com.peldevia.retrofit.ApiResponse;

@FunctionalInterface
public interface SuccessCallback {
    void Success(ApiResponse response);

}
