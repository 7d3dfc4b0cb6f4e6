// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.IRelevantInfoListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the relevant-info listener.
package com.hpplay.sdk.source.api;

public interface IRelevantInfoListener {
    void onSendRelevantInfoResult(int type, String message);

    void onReverseInfoResult(int type, String message);
}
