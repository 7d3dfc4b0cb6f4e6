// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.ParceResultCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's callback for receivers parsed from a pin, QR code or NFC tag.
package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface ParceResultCallback {
    void onParceResult(int resultCode, LelinkServiceInfo info);
}
