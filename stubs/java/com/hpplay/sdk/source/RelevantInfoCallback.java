// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.RelevantInfoCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's relevant-info callback.
package com.hpplay.sdk.source;

public interface RelevantInfoCallback {
    void onSendRelevantInfoResult(int type, String message);

    void onReverseInfoResult(int type, String message);
}
