// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvChatEvent (the SDK is a vendor AAR that no registry serves):
// the base of the chat events and messages the stand-in carries: the objects (e.g. the span-built text)
// that the app attaches to one.

package com.easefun.polyv.cloudclass.chat;

public class PolyvChatEvent {

    public Object[] objects;

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }
}
