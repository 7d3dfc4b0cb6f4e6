// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.InteractiveAdCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's ad callback; the stand-in loads no ads.
package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.AdInfo;

public interface InteractiveAdCallback {
    void onAdLoaded(AdInfo adInfo);
}
