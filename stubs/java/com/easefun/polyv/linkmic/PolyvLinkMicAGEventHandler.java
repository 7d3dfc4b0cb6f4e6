// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler (the
// SDK is a vendor AAR that no registry serves; its link-mic runs on a native RTC engine): the link-mic
// events that PolyvLinkMicWrapper reports. Every method does nothing until overridden.
package com.easefun.polyv.linkmic;

public abstract class PolyvLinkMicAGEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel() {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }
}
