// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvLocalMessage (the
// SDK is a vendor AAR that no registry serves): a message the viewer says in the room.
package com.easefun.polyv.cloudclass.chat;

public class PolyvLocalMessage extends PolyvChatEvent {
    private final String speakMessage;

    public PolyvLocalMessage(String speakMessage) {
        this.speakMessage = speakMessage;
    }

    public String getSpeakMessage() {
        return speakMessage;
    }
}
