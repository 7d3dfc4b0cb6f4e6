// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.browse.api.AdInfo (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): an ad's description; the stand-in has none.
package com.hpplay.sdk.source.browse.api;

public class AdInfo {
}
