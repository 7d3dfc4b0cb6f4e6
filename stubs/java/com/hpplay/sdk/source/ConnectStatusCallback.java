// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.ConnectStatusCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): how the SDK service reports connects and disconnects to its client.
package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface ConnectStatusCallback {
    void onConnect(LelinkServiceInfo info, int extra);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
