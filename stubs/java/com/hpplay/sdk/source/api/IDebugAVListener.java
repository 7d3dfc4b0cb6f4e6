// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.IDebugAVListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the debug frame listener; the stand-in sends no frames.
package com.hpplay.sdk.source.api;

public interface IDebugAVListener {
    void onVideoCallback(long timestamp, int width, int height, int type, byte[] data);

    void onAudioCallback(long timestamp, int sampleRate, int channels, int type, byte[] data);
}
