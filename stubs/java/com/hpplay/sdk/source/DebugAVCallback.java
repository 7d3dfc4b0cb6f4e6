// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.DebugAVCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's debug audio/video frame callback; the stand-in sends no frames.
package com.hpplay.sdk.source;

public interface DebugAVCallback {
    void onVideoCallback(long timestamp, int width, int height, int type, byte[] data);

    void onAudioCallback(long timestamp, int sampleRate, int channels, int type, byte[] data);
}
