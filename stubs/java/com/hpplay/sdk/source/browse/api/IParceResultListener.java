// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.browse.api.IParceResultListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): told of a receiver parsed from a pin, QR code or NFC tag.
package com.hpplay.sdk.source.browse.api;

public interface IParceResultListener {
    void onParceResult(int resultCode, LelinkServiceInfo info);
}
