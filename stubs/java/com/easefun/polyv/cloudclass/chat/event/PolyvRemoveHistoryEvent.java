// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvRemoveHistoryEvent (the SDK is a vendor AAR that no registry serves):
// a REMOVE_HISTORY message: the history was cleared.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvRemoveHistoryEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }
}
