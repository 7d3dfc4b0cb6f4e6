// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.browse.api.IBrowseListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): told of the receivers that a browse finds (result code 1 = found).
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;
    int BROWSE_STOP = 2;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
