// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.AuthCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the auth callback the SDK service is handed; the stand-in authenticates nothing.
package com.hpplay.sdk.source;

public interface AuthCallback {
}
