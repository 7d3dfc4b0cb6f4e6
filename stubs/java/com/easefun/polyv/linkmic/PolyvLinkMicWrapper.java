// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.linkmic.PolyvLinkMicWrapper (the SDK is
// a vendor AAR that no registry serves; its link-mic runs on a native RTC engine, which is not rebuilt).
// It reports state and draws nothing: renderer views are empty SurfaceViews; joinChannel reports
// onJoinChannelSuccess and leaveChannel onLeaveChannel to the event handlers (on the main thread);
// mute, role, camera and PPT calls are kept. It follows the room's JOIN_SUCCESS and JOIN_LEAVE chat
// messages (see PolyvChatManager) to know who else has joined; getLinkStatus answers that list, with
// this viewer when joined, and reports others' joins and leaves as onUserJoined / onUserOffline.
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class PolyvLinkMicWrapper implements IPolyvLinkMicManager {
    private static final PolyvLinkMicWrapper INSTANCE = new PolyvLinkMicWrapper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PolyvLinkMicAGEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Map<String, PolyvJoinInfoEvent> joined = new LinkedHashMap<>();
    private final String linkMicUid = String.valueOf(1 + new Random().nextInt(Integer.MAX_VALUE - 1));
    private PolyvLinkMicEngineConfig engineConfig;
    private boolean joinStatus;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean broadcaster;
    private boolean pptStatus;
    private boolean frontCamera = true;
    private String linkType = "video";

    private final PolyvNewMessageListener roomListener = new PolyvNewMessageListener() {
        @Override
        public void onNewMessage(String message, String event) {
            if (!"JOIN_SUCCESS".equals(event) && !"JOIN_LEAVE".equals(event)) {
                return;
            }
            JsonObject user;
            try {
                user = JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("user");
            } catch (RuntimeException e) {
                return;
            }
            if (user == null || !user.has("uid") || linkMicUid.equals(user.get("uid").getAsString())) {
                return;
            }
            String uid = user.get("uid").getAsString();
            int uidNumber = parseUid(uid);
            if ("JOIN_SUCCESS".equals(event)) {
                PolyvJoinInfoEvent info = new PolyvJoinInfoEvent();
                info.setUid(uid);
                info.setUserId(uid);
                info.setLoginId(user.has("userId") ? user.get("userId").getAsString() : null);
                info.setNick(user.has("nick") ? user.get("nick").getAsString() : null);
                info.setPic(user.has("pic") && !user.get("pic").isJsonNull() ? user.get("pic").getAsString() : null);
                info.setUserType(user.has("userType") ? user.get("userType").getAsString() : null);
                joined.put(uid, info);
                for (PolyvLinkMicAGEventHandler h : handlers) {
                    h.onUserJoined(uidNumber, 0);
                }
            } else if (joined.remove(uid) != null) {
                for (PolyvLinkMicAGEventHandler h : handlers) {
                    h.onUserOffline(uidNumber, 0);
                }
            }
        }

        @Override
        public void onDestroy() {
        }
    };

    public static PolyvLinkMicWrapper getInstance() {
        return INSTANCE;
    }

    private static int parseUid(String uid) {
        try {
            return Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void init(Context context) {
        PolyvChatManager.getInstance().addNewMessageListener(roomListener);
    }

    public void intialConfig(String channelId) {
        engineConfig = new PolyvLinkMicEngineConfig(channelId, parseUid(linkMicUid));
    }

    public PolyvLinkMicEngineConfig getEngineConfig() {
        return engineConfig;
    }

    public Disposable getLinkStatus(PolyvrResponseCallback<PolyvLinkMicJoinStatus> callback, String roomId, String sessionId, boolean getStatus) {
        PolyvLinkMicJoinStatus status = new PolyvLinkMicJoinStatus();
        List<PolyvJoinInfoEvent> list = new ArrayList<>(joined.values());
        if (joinStatus) {
            PolyvJoinInfoEvent self = new PolyvJoinInfoEvent();
            self.setUid(linkMicUid);
            self.setUserId(linkMicUid);
            self.setLoginId(PolyvChatManager.getInstance().getUserId());
            self.setNick(PolyvChatManager.getInstance().getNickName());
            self.setUserType(PolyvChatManager.getInstance().getUserType());
            self.setMute(localAudioMuted);
            list.add(self);
        }
        status.setJoinList(list);
        status.setType(linkType);
        handler.post(() -> {
            if (callback != null) {
                callback.onSuccess(status);
            }
        });
        return Disposables.empty();
    }

    @Override
    public void addEventHandler(PolyvLinkMicAGEventHandler h) {
        if (h != null && !handlers.contains(h)) {
            handlers.add(h);
        }
    }

    @Override
    public void removeEventHandler(PolyvLinkMicAGEventHandler h) {
        handlers.remove(h);
    }

    @Override
    public SurfaceView createRendererView(Context context) {
        return new SurfaceView(context);
    }

    @Override
    public void destroy(ViewGroup container) {
        if (joinStatus) {
            leaveChannel();
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void enableLocalVideo(boolean enable) {
        localVideoEnabled = enable;
        linkType = enable ? "video" : "audio";
    }

    @Override
    public String getLinkMicUid() {
        return linkMicUid;
    }

    @Override
    public boolean isJoinStatus() {
        return joinStatus;
    }

    @Override
    public void joinChannel(String channel) {
        joinChannel(channel, parseUid(linkMicUid));
    }

    @Override
    public void joinChannel(String channel, int uid) {
        joinStatus = true;
        handler.post(() -> {
            for (PolyvLinkMicAGEventHandler h : handlers) {
                h.onJoinChannelSuccess(channel, parseUid(linkMicUid), 0);
            }
        });
    }

    @Override
    public void leaveChannel() {
        if (!joinStatus) {
            return;
        }
        joinStatus = false;
        handler.post(() -> {
            for (PolyvLinkMicAGEventHandler h : handlers) {
                h.onLeaveChannel();
            }
        });
    }

    @Override
    public int muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        return 0;
    }

    @Override
    public int muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
        return 0;
    }

    @Override
    public void setPPTStatus(boolean pptStatus) {
        this.pptStatus = pptStatus;
    }

    @Override
    public int setupLocalVideo(SurfaceView view, int renderMode, int uid) {
        return 0;
    }

    @Override
    public void setupRemoteVideo(SurfaceView view, int renderMode, int uid) {
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    @Override
    public void switchRoleToAudience() {
        broadcaster = false;
    }

    @Override
    public void switchRoleToBroadcaster() {
        broadcaster = true;
    }
}
