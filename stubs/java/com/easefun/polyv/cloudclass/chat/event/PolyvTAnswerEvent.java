// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent (the SDK is a vendor AAR that no registry serves):
// a T_ANSWER message: a teacher's answer (content) to the question of s_userId.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvTAnswerEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private String s_userId;
    private String content;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;
    private long time;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public String getS_userId() {
        return s_userId;
    }

    public void setS_userId(String s_userId) {
        this.s_userId = s_userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
