// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent (the SDK is a vendor AAR that no registry serves):
// a member of the link-mic: ids, nick, picture, type, whether muted, cups, and class status.

package com.easefun.polyv.businesssdk.model.link;

public class PolyvJoinInfoEvent {
    private String userId;
    private String loginId;
    private String uid;
    private String userType;
    private String nick;
    private String pic;
    private boolean mute;
    private int cupNum;
    private ClassStatus classStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getCupNum() {
        return cupNum;
    }

    public void setCupNum(int cupNum) {
        this.cupNum = cupNum;
    }

    public ClassStatus getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(ClassStatus classStatus) {
        this.classStatus = classStatus;
    }

    public static class ClassStatus {
        public int voice;

        public int getVoice() {
            return voice;
        }

        public void setVoice(int voice) {
            this.voice = voice;
        }
    }
}
