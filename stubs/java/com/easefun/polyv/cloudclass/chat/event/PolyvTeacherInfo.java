// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo (the SDK is a vendor AAR that no registry serves):
// the teacher of the room, as a TEACHER_INFO message names them.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvTeacherInfo extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;
    private PolyvTeacherInfo.Data data;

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

    public PolyvTeacherInfo.Data getData() {
        return data;
    }

    public void setData(PolyvTeacherInfo.Data data) {
        this.data = data;
    }

    public static class Data {
        private String userId;
        private String nick;
        private String pic;
        private String userType;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getUserType() {
            return userType;
        }
    }
}
