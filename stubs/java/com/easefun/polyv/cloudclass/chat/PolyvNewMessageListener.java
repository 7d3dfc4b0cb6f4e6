// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
// (the SDK is a vendor AAR that no registry serves): told of each message of the room: its JSON text
// and its event name (SPEAK, LOGIN, LIKES, ...).
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
