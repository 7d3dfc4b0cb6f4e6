// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.ICloudMirrorPlayListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the cloud-mirror listener; the stand-in has no cloud mirror.
package com.hpplay.sdk.source.api;

public interface ICloudMirrorPlayListener {
    void onCloudMirrorStart(boolean reconn, String userName, String disToken, String cdn, String hlsKey, String rate);

    void onCloudMirrorStop();

    void onCloudMessage(long from, String content);
}
