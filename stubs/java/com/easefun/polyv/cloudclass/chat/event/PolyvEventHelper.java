// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper
// (the SDK is a vendor AAR that no registry serves): turns a message's JSON into its event class;
// a message that doesn't parse gives null.
package com.easefun.polyv.cloudclass.chat.event;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class PolyvEventHelper {
    public static final Gson gson = new Gson();

    private PolyvEventHelper() {
    }

    public static <T> T getEventObject(Class<T> type, String message, String event) {
        if (message == null) {
            return null;
        }
        try {
            return gson.fromJson(message, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
