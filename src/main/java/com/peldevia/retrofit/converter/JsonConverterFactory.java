/*
 * Gives Retrofit one converter pair: every response type gets a ResponseBodyConverter, and every
 * request body type gets a RequestBodyConverter.
 */
package com.peldevia.retrofit.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private JsonConverterFactory() {
    }

    //处理服务器返回数据
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Type and annotations are ignored, so each converted response becomes a String;
        // Retrofit's built-in converters still claim ResponseBody return types first.
        return new ResponseBodyConverter();
    }

    //对传出的参数进行处理
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Used for every @Body parameter, whatever its type.
        return new RequestBodyConverter<>();
    }
}
