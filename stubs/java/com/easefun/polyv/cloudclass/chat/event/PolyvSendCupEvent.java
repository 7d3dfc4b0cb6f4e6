// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvSendCupEvent (the SDK is a vendor AAR that no registry serves):
// a SEND_CUP message: a cup given to the owner (userId, num).

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvSendCupEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private Owner owner;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        private String userId;
        private int num;

        public String getUserId() {
            return userId;
        }

        public int getNum() {
            return num;
        }
    }
}
