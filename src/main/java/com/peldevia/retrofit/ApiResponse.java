/*
 * Parses a JSON response body by hand into code, msg, data and info, and turns non-string values
 * into their JSON text. A parse failure leaves the defaults, so success is true only when code is
 * 1.
 */
package com.peldevia.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回数据 {code, msg, data, info}
 * rawData、info 为 ResponseBodyConverter 解密用的字段：rawData 以 "data" 写出，解密后的明文再次解析时进入 data
 */
public class ApiResponse {

    public int code;

    public String msg;

    public transient String data;

    public transient boolean success;

    @SerializedName("data")
    public String rawData;  // 数据（密文，解密后为明文）

    @SerializedName("info")
    public String info = "";  // 密钥token

    public ApiResponse(String body) {
        try {
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            // A missing code reads as 0, which counts as failure.
            code = json.has("code") ? json.get("code").getAsInt() : 0;
            msg = text(json.get("msg"));
            rawData = text(json.get("data"));
            String key = text(json.get("info"));
            info = key == null ? "" : key;
        } catch (Exception e) {
            // 非JSON数据，保持默认值
        }
        data = rawData;
        success = code == 1;
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        // Strings come back unquoted; objects and arrays come back as compact JSON text, e.g.
        // {"a":1}.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
