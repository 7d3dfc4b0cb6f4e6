// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.IBindSdkListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): told whether binding the SDK succeeded.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
