/*
 * Converts JSON text to objects and back through one shared Gson that writes null fields instead
 * of dropping them. Every parse overload ends in the Type overload, which turns empty input and
 * any parse error into null.
 */
package com.valtavan.androidclient.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/** JSON to objects and back with one shared Gson. A body that cannot be parsed gives null. */
public class GsonUtils {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            // Any exception is caught, not only syntax errors, so a body of the wrong shape gives
            // null just as a body of literal null does.
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJsonResult(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> T transform(String json, Type type) {
        return fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
