// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent (the SDK is a vendor AAR that no registry serves):
// a LOGIN message: a viewer joined the room.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvLoginEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;
    private int onlineUserNumber;
    private long timeStamp;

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

    public int getOnlineUserNumber() {
        return onlineUserNumber;
    }

    public void setOnlineUserNumber(int onlineUserNumber) {
        this.onlineUserNumber = onlineUserNumber;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
