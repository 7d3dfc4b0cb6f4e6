// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.PinCodeCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's pin-code callback.
package com.hpplay.sdk.source;

public interface PinCodeCallback {
    void onCreatePinCode(String pinCode);
}
