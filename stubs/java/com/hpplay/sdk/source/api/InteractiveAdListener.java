// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.InteractiveAdListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the ad listener; the stand-in loads no ads.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.AdInfo;

public interface InteractiveAdListener {
    void onAdLoaded(AdInfo adInfo);
}
