// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.IConnectListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): told when a receiver connects or disconnects.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    int CONNECT_INFO_DISCONNECT = 212000;
    int CONNECT_ERROR_FAILED = 212010;
    int CONNECT_ERROR_IO = 212011;

    void onConnect(LelinkServiceInfo info, int extra);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
