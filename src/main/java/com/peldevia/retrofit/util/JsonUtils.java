/*
 * Wraps a shared Gson instance in helpers that turn objects into JSON and parse JSON back without
 * throwing: failures are logged and become null or a shorter list.
 */
package com.peldevia.retrofit.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 不抛出异常的JSON转对象方法
     */
    public static <T> T fromJson(String json, Class<T> type) {
        // Any parse failure is logged and yields null, so a failed parse looks the same as a JSON
        // null.
        T value = null;
        try {
            value = gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return value;
    }

    /**
     * 不抛出异常的JSONArray转List的方法
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> type) {
        List<T> res = new ArrayList<T>();

        try {//解析的核心代码如下
            //首先用JsonParser对字符串进行解析，parse为JsonElement，再用AsJsonArray将其转换为JsonArray,即JSON数组。
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement e : array) {
                // An element that fails only skips itself; [1,"x",3] parsed as Integer gives
                // [1,3].
                try {
                    //循环将其中的元素转为T对象添加至列表当中
                    res.add(gson.fromJson(e, type));
                } catch (Exception e1) {
                    Log.e("", e1.toString());
                }
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        }

        return res;
    }
}
