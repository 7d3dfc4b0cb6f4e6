// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvChatUser (the SDK is a vendor AAR that no registry serves):
// the user a chat event names (userId, nick, pic, userType, roomId, uid, actor).

package com.easefun.polyv.cloudclass.chat;

public class PolyvChatUser {
    private String userId;
    private String nick;
    private String pic;
    private String userType;
    private String roomId;
    private String uid;
    private String actor;
    private String clientIp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
