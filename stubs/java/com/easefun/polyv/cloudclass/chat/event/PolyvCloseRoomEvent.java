// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent (the SDK is a vendor AAR that no registry serves):
// a CLOSEROOM message: the room was closed (true) or opened.

package com.easefun.polyv.cloudclass.chat.event;

public class PolyvCloseRoomEvent extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String EVENT;
    private boolean closed;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
