// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent (the SDK is a vendor AAR that no registry serves):
// a REMOVE_CONTENT message: one message (id) was removed.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvRemoveContentEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private String id;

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
}
