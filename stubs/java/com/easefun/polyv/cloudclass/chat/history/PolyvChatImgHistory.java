// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.history.PolyvChatImgHistory (the SDK is a vendor AAR that no registry serves):
// one picture of the room's history.

package com.easefun.polyv.cloudclass.chat.history;

public class PolyvChatImgHistory extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String id;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;
    private long time;
    private java.util.List<String> values;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public com.easefun.polyv.cloudclass.chat.PolyvChatUser getUser() {
        return user;
    }

    public void setUser(com.easefun.polyv.cloudclass.chat.PolyvChatUser user) {
        this.user = user;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public java.util.List<String> getValues() {
        return values;
    }

    public void setValues(java.util.List<String> values) {
        this.values = values;
    }
}
