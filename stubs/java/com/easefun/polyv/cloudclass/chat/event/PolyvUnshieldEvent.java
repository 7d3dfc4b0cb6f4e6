// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvUnshieldEvent (the SDK is a vendor AAR that no registry serves):
// an UNSHIELD message: the room may speak again.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvUnshieldEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public com.easefun.polyv.cloudclass.chat.PolyvChatUser getUser() {
        return user;
    }

    public void setUser(com.easefun.polyv.cloudclass.chat.PolyvChatUser user) {
        this.user = user;
    }
}
