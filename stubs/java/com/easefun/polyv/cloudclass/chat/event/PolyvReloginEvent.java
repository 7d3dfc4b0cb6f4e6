// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent (the SDK is a vendor AAR that no registry serves):
// a RELOGIN message: the viewer logged in elsewhere.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvReloginEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private String channelId;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public com.easefun.polyv.cloudclass.chat.PolyvChatUser getUser() {
        return user;
    }

    public void setUser(com.easefun.polyv.cloudclass.chat.PolyvChatUser user) {
        this.user = user;
    }
}
