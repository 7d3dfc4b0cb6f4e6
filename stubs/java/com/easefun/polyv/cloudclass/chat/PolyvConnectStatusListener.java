// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener
// (the SDK is a vendor AAR that no registry serves): told of the chat connection's status
// (PolyvChatManager.STATUS_*) and the error behind a failure.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvConnectStatusListener {
    void onConnectStatusChange(int status, Throwable t);
}
