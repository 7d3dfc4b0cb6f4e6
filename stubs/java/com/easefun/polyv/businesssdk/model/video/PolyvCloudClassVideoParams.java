// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams (the SDK is a vendor AAR that no registry serves):
// what a live video view plays: the channel, the account and the viewer.

package com.easefun.polyv.businesssdk.model.video;

public class PolyvCloudClassVideoParams extends PolyvBaseVideoParams {
    private String channelId;

    public PolyvCloudClassVideoParams(String channelId, String userId, String viewerId) {
        this.channelId = channelId;
        setUserId(userId);
        setViewerId(viewerId);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
