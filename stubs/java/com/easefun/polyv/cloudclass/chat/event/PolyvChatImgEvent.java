// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent (the SDK is a vendor AAR that no registry serves):
// a CHAT_IMG message: a picture sent to the room.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvChatImgEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private String id;
    private java.util.List<String> values;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.List<String> getValues() {
        return values;
    }

    public void setValues(java.util.List<String> values) {
        this.values = values;
    }

    public com.easefun.polyv.cloudclass.chat.PolyvChatUser getUser() {
        return user;
    }

    public void setUser(com.easefun.polyv.cloudclass.chat.PolyvChatUser user) {
        this.user = user;
    }
}
