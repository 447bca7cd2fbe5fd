/*
 * Converts objects to and from JSON with one Gson instance shared by all calls; fromJsonWithType
 * takes a full Type, so generic targets such as lists keep their element type.
 */
package com.example.skuo.yuezhan.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static Object fromJsonWithType(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
