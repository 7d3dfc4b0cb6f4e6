// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2
// (the SDK is a vendor AAR that no registry serves): like PolyvNewMessageListener, and also told the
// socket channel the message came on ("message" for chat events, "customMessage" for the app's own).
package com.easefun.polyv.cloudclass.chat;

public abstract class PolyvNewMessageListener2 implements PolyvNewMessageListener {
    public abstract void onNewMessage(String message, String event, String channel);

    @Override
    public final void onNewMessage(String message, String event) {
        onNewMessage(message, event, PolyvChatManager.CHANNEL_MESSAGE);
    }
}
