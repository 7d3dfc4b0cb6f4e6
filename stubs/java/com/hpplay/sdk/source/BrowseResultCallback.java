// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.BrowseResultCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): how the SDK service reports found receivers to its client.
package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface BrowseResultCallback {
    void onResult(int resultCode, List<LelinkServiceInfo> list);
}
