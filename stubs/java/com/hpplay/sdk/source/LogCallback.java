// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.LogCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's log sink.
package com.hpplay.sdk.source;

public interface LogCallback {
}
