// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.linkmic.PolyvLinkMicEngineConfig (the
// SDK is a vendor AAR that no registry serves): the link-mic's settings: its channel and uid.
package com.easefun.polyv.linkmic;

public class PolyvLinkMicEngineConfig {
    private final String channelId;
    private final int uid;

    public PolyvLinkMicEngineConfig(String channelId, int uid) {
        this.channelId = channelId;
        this.uid = uid;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getUid() {
        return uid;
    }
}
