/*
 * Wraps one shared Gson instance. Parsing returns null for an empty string or any parse failure
 * and logs a warning, so callers must check for null; serialisation passes straight through.
 */
package com.dradera.mobile.core.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Json解析工具，字段名与Java字段名一致
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    /**
     * null、空串或无法解析时返回null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // TextUtils.isEmpty treats null and "" alike; anything else goes to Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Log.w("GsonUtil", "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * For generic targets such as a list of some class, whose type arguments a Class object cannot
     * carry; the null rules are the same as in the Class version.
     */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, token.getType());
        } catch (Exception e) {
            Log.w("GsonUtil", "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Serialises using the token's full generic type rather than the object's runtime class.
     */
    public static String toJson(Object obj, TypeToken<?> token) {
        return gson.toJson(obj, token.getType());
    }
}
