// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.CloudMirrorPlayCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's cloud-mirror callback; the stand-in has no cloud mirror, so it is never called.
package com.hpplay.sdk.source;

public interface CloudMirrorPlayCallback {
    void onCloudMirrorStart(boolean reconn, String userName, String disToken, String cdn, String hlsKey, String rate);

    void onCloudMirrorStop();

    void onCloudMessage(long from, String content);
}
