/*
 * Parses a JSON string into an object of a given class.
 */
package com.velretec.gonghui.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 功 能：JSON解析
 */
public class JSONHelper {
    /**
     * A single Gson instance is reused for every call.
     */
    private static final Gson gson = new Gson();

    /**
     * @return 解析出的对象；不是合法的JSON时返回null
     */
    public static <T> T fromJSONObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
