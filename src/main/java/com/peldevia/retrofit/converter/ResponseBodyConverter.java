/*
 * Reads each response body as text and wraps it in an ApiResponse. When the response has non-empty
 * data and a non-empty info token, the data is decrypted first. The whole ApiResponse is then
 * serialized back to JSON, which is the String callers receive.
 */
package com.peldevia.retrofit.converter;

import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.util.AesCrypt;
import com.peldevia.retrofit.util.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResponseBodyConverter implements Converter<ResponseBody, String> {

    AesCrypt aesCrypt = new AesCrypt();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return decryptBody(value);
    }

    public String decryptBody(ResponseBody body) throws IOException {
        // 对响应的数据进行解密
        String bodyStr = body.string();
        ApiResponse response = new ApiResponse(bodyStr);
        //数据不存在，直接返回
        if (response.rawData == null) {
            return JsonUtils.toJson(response);
        } else if (response.rawData.equals("")) { //数据为空，直接返回
            return JsonUtils.toJson(response);
        } else if (response.info.equals("")) { //密钥为空，直接返回
            return JsonUtils.toJson(response);
        } else {
            //数据不为空，解密数据
            response.rawData = aesCrypt.decryptWithKey(response.rawData, response.info);
            return JsonUtils.toJson(response);
        }
    }
}
