/*
 * Turns any @Body value into a request body typed as UTF-8 JSON by sending its toString() text as
 * it is.
 */
package com.peldevia.retrofit.converter;

import com.peldevia.retrofit.util.AesCrypt;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    private AesCrypt aesCrypt = new AesCrypt();

    RequestBodyConverter() {

    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // Because toString() is sent directly, the value's string form must already be the JSON to
        // send; a null value throws NullPointerException.
        RequestBody requestBody = RequestBody.create(mediaType, value.toString());

        return  requestBody;
    }
}
