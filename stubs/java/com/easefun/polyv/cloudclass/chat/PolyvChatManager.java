// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvChatManager (the SDK
// is a vendor AAR that no registry serves; its chat service can't be had). It sends and receives the
// room's messages through the stand-in server's live chat WebSocket (an okhttp WebSocket to
// PolyvRetrofitHelper.chatUrl(), the setting "polyv.chat"), so that what one viewer sends, the others
// see.
//
// The frames (JSON text), the same shape as the app's own live chat:
//   join   {"method":"join_room","room_id":"polyv_<channelId>"}
//   event  {"method":"message","room_id":"polyv_<channelId>","type":"polyv","channel":"<message|customMessage>",
//           "event":"<SPEAK|LOGIN|LIKES|S_QUESTION|...>","message":"<the event's JSON text>"}
// The server relays each "message" frame unchanged to every client in its room, the sender included.
// An event's JSON has the fields of the SDK's event classes: "EVENT", "user" {"userId","nick","pic",
// "userType"}, and per event "values" (SPEAK), "count"/"nick" (LIKES), "content" (S_QUESTION), ...
// A viewer's own SPEAK comes back from the server and is dropped, as the app shows it when it sends it;
// every other frame of the room goes to the message listeners, on the main thread.
//
// The join answer {"method":"join_room","online":N} gives getOnlineCount().
// login() connects and, once joined, sends the viewer's LOGIN. Connection status goes to the
// connect-status listeners: STATUS_LOGINING, STATUS_LOGINSUCCESS, STATUS_DISCONNECT (with the error).
// The send* methods answer whether the frame was queued (the int forms: 1 sent, -1 not logged in or
// not sent, -2 nothing to send).
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class PolyvChatManager {
    public static final int STATUS_LOGINING = 1;
    public static final int STATUS_LOGINSUCCESS = 2;
    public static final int STATUS_DISCONNECT = 5;
    public static final String CHANNEL_MESSAGE = "message";
    public static final String CHANNEL_CUSTOM = "customMessage";

    private static final PolyvChatManager INSTANCE = new PolyvChatManager();
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PolyvNewMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<PolyvConnectStatusListener> statusListeners = new CopyOnWriteArrayList<>();

    private WebSocket socket;
    private boolean loggedIn;
    private String userId;
    private String accountId;
    private String nickName;
    private String userType = "student";
    private String pic;
    private String roomId;
    private volatile int onlineCount;

    public static PolyvChatManager getInstance() {
        return INSTANCE;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /** The viewers in the room when it was joined, as the server counts them. */
    public int getOnlineCount() {
        return onlineCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void addNewMessageListener(PolyvNewMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeNewMessageListener(PolyvNewMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConnectStatusListener(PolyvConnectStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeConnectStatusListener(PolyvConnectStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void login(String userId, String channelId, String nickName) {
        disconnect();
        this.userId = userId;
        this.roomId = channelId;
        this.nickName = nickName;
        notifyStatus(STATUS_LOGINING, null);
        Request request = new Request.Builder().url(PolyvRetrofitHelper.chatUrl()).build();
        socket = client().newWebSocket(request, new Listener());
    }

    public void disconnect() {
        WebSocket old = socket;
        socket = null;
        if (old != null) {
            old.close(1000, "logout");
        }
        if (loggedIn) {
            loggedIn = false;
            notifyStatus(STATUS_DISCONNECT, null);
        }
    }

    public void destroy() {
        disconnect();
        for (PolyvNewMessageListener listener : messageListeners) {
            listener.onDestroy();
        }
        messageListeners.clear();
        statusListeners.clear();
    }

    // --- sending ---

    private JsonObject userJson() {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nick", nickName);
        user.addProperty("pic", pic);
        user.addProperty("userType", userType);
        user.addProperty("roomId", roomId);
        user.addProperty("uid", accountId);
        return user;
    }

    private JsonObject event(String name) {
        JsonObject event = new JsonObject();
        event.addProperty("EVENT", name);
        event.add("user", userJson());
        event.addProperty("time", System.currentTimeMillis());
        return event;
    }

    private boolean send(String channel, String eventName, String message) {
        WebSocket ws = socket;
        if (ws == null || !loggedIn) {
            return false;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("method", "message");
        frame.addProperty("room_id", "polyv_" + roomId);
        frame.addProperty("type", "polyv");
        frame.addProperty("channel", channel);
        frame.addProperty("event", eventName);
        frame.addProperty("message", message);
        return ws.send(frame.toString());
    }

    public int sendChatMessage(PolyvLocalMessage message) {
        if (!loggedIn) {
            return -1;
        }
        if (message == null || message.getSpeakMessage() == null || message.getSpeakMessage().trim().isEmpty()) {
            return -2;
        }
        JsonObject event = event("SPEAK");
        event.addProperty("id", UUID.randomUUID().toString());
        JsonArray values = new JsonArray();
        values.add(message.getSpeakMessage());
        event.add("values", values);
        return send(CHANNEL_MESSAGE, "SPEAK", event.toString()) ? 1 : -1;
    }

    public int sendQuestionMessage(PolyvQuestionMessage message) {
        if (!loggedIn) {
            return -1;
        }
        if (message == null || message.getQuestionMessage() == null || message.getQuestionMessage().trim().isEmpty()) {
            return -2;
        }
        JsonObject event = event("S_QUESTION");
        event.addProperty("content", message.getQuestionMessage());
        return send(CHANNEL_MESSAGE, "S_QUESTION", event.toString()) ? 1 : -1;
    }

    public boolean sendLikes(int count, String viewerId) {
        JsonObject event = event("LIKES");
        event.addProperty("nick", nickName);
        event.addProperty("userId", userId);
        event.addProperty("count", count);
        return send(CHANNEL_MESSAGE, "LIKES", event.toString());
    }

    /** Sends an app-made message (an object or its JSON text) on the given channel. */
    public boolean sendScoketMessage(String channel, Object message) {
        String json = message instanceof String ? (String) message : GSON.toJson(message);
        String eventName = "";
        try {
            JsonElement parsed = JsonParser.parseString(json);
            if (parsed.isJsonObject() && parsed.getAsJsonObject().has("EVENT")) {
                eventName = parsed.getAsJsonObject().get("EVENT").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: sent as it is, with no event name
        }
        return send(channel, eventName, json);
    }

    public boolean sendMuteEvent(PolyvLinkMicMedia media) {
        JsonObject event = event("MUTE_USER_MEDIA");
        event.addProperty("type", media.getType());
        event.addProperty("mute", media.isMute());
        return send(CHANNEL_MESSAGE, "MUTE_USER_MEDIA", event.toString());
    }

    public int sendJoinRequestMessage(String linkMicUid) {
        return sendLinkMic("JOIN_REQUEST", linkMicUid, null) ? 1 : -1;
    }

    public boolean sendJoinSuccessMessage(String sessionId, String linkMicUid) {
        return sendLinkMic("JOIN_SUCCESS", linkMicUid, sessionId);
    }

    public boolean sendJoinLeave(String linkMicUid) {
        return sendLinkMic("JOIN_LEAVE", linkMicUid, null);
    }

    private boolean sendLinkMic(String name, String linkMicUid, String sessionId) {
        JsonObject event = event(name);
        event.getAsJsonObject("user").addProperty("uid", linkMicUid);
        if (sessionId != null) {
            event.addProperty("sessionId", sessionId);
        }
        return send(CHANNEL_MESSAGE, name, event.toString());
    }

    // --- receiving ---

    private void notifyStatus(int status, Throwable error) {
        handler.post(() -> {
            for (PolyvConnectStatusListener listener : statusListeners) {
                listener.onConnectStatusChange(status, error);
            }
        });
    }

    private void dispatch(String channel, String eventName, String message) {
        for (PolyvNewMessageListener listener : messageListeners) {
            if (listener instanceof PolyvNewMessageListener2) {
                ((PolyvNewMessageListener2) listener).onNewMessage(message, eventName, channel);
            } else {
                listener.onNewMessage(message, eventName);
            }
        }
    }

    private boolean isOwnSpeak(String eventName, String message) {
        if (!"SPEAK".equals(eventName)) {
            return false;
        }
        try {
            JsonObject user = JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("user");
            return user != null && user.has("userId") && user.get("userId").getAsString().equals(userId);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            JsonObject join = new JsonObject();
            join.addProperty("method", "join_room");
            join.addProperty("room_id", "polyv_" + roomId);
            webSocket.send(join.toString());
            handler.post(() -> {
                if (webSocket != socket) {
                    return;
                }
                loggedIn = true;
                send(CHANNEL_MESSAGE, "LOGIN", event("LOGIN").toString());
                notifyStatus(STATUS_LOGINSUCCESS, null);
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            if ("join_room".equals(optString(frame, "method")) && frame.has("online")) {
                onlineCount = frame.get("online").getAsInt();
            }
            if (!"message".equals(optString(frame, "method")) || !"polyv".equals(optString(frame, "type"))
                    || !("polyv_" + roomId).equals(optString(frame, "room_id"))) {
                return;
            }
            String channel = optString(frame, "channel");
            String eventName = optString(frame, "event");
            String message = optString(frame, "message");
            handler.post(() -> {
                if (webSocket == socket && !isOwnSpeak(eventName, message)) {
                    dispatch(channel == null ? CHANNEL_MESSAGE : channel, eventName, message);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            handler.post(() -> {
                if (webSocket == socket) {
                    socket = null;
                    loggedIn = false;
                    notifyStatus(STATUS_DISCONNECT, t);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            handler.post(() -> {
                if (webSocket == socket) {
                    socket = null;
                    loggedIn = false;
                    notifyStatus(STATUS_DISCONNECT, null);
                }
            });
        }
    }

    private static String optString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
