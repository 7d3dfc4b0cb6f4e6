// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.linkmic.IPolyvLinkMicManager (the SDK is
// a vendor AAR that no registry serves): the link-mic calls; PolyvLinkMicWrapper implements them.
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

public interface IPolyvLinkMicManager {
    void addEventHandler(PolyvLinkMicAGEventHandler handler);

    void removeEventHandler(PolyvLinkMicAGEventHandler handler);

    SurfaceView createRendererView(Context context);

    void destroy(ViewGroup container);

    void enableLocalVideo(boolean enable);

    String getLinkMicUid();

    boolean isJoinStatus();

    void joinChannel(String channel);

    void joinChannel(String channel, int uid);

    void leaveChannel();

    int muteLocalAudio(boolean mute);

    int muteLocalVideo(boolean mute);

    void setPPTStatus(boolean pptStatus);

    int setupLocalVideo(SurfaceView view, int renderMode, int uid);

    void setupRemoteVideo(SurfaceView view, int renderMode, int uid);

    void switchCamera();

    void switchRoleToAudience();

    void switchRoleToBroadcaster();
}
