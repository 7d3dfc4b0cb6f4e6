// Stand-in for the Polyv live cloud-class SDK's channel description that a video view keeps (its
// getModleVO(); the SDK is a vendor AAR that no registry serves): the channel and its live session.
// The stand-in has one session a channel, named after it.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveChannelVO {
    private final String channelId;
    private final String channelSessionId;

    public PolyvLiveChannelVO(String channelId, String channelSessionId) {
        this.channelId = channelId;
        this.channelSessionId = channelSessionId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelSessionId() {
        return channelSessionId;
    }
}
