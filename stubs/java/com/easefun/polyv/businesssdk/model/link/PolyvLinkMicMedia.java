// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia (the SDK is a vendor AAR that no registry serves):
// a link-mic mute message: which media ("video"/"audio") is muted.

package com.easefun.polyv.businesssdk.model.link;

public class PolyvLinkMicMedia {
    private String type;
    private boolean mute;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
