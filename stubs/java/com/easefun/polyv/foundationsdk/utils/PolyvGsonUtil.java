// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil (the
// SDK is a vendor AAR that no registry serves): JSON through Gson; text that doesn't parse gives null.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    private PolyvGsonUtil() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
