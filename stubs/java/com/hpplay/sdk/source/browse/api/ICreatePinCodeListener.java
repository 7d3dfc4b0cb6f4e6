// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.browse.api.ICreatePinCodeListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the pin-code listener.
package com.hpplay.sdk.source.browse.api;

public interface ICreatePinCodeListener {
    void onCreatePinCode(String pinCode);
}
