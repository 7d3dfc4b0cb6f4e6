// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.OnlineCheckCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's receiver online-check callback.
package com.hpplay.sdk.source;

public interface OnlineCheckCallback {
}
