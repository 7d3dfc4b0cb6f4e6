// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent (the SDK is a vendor AAR that no registry serves):
// a SPEAK message: what a viewer said (values[0]), who said it, and when.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvSpeakEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String id;
    private String EVENT;
    private java.util.List<String> values;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
