// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.protocol.MirrorProtocolClient (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the audio-mirror client; screen mirroring is not rebuilt, so it only reports its encoder state.
package com.hpplay.sdk.source.protocol;

import com.hpplay.sdk.source.api.AudioStateListener;

public class MirrorProtocolClient {
    private final AudioStateListener listener;
    private boolean running;

    public MirrorProtocolClient(AudioStateListener listener, boolean audioOnly) {
        this.listener = listener;
    }

    public void start() {
        if (!running) {
            running = true;
            listener.onStartEncoder();
        }
    }

    public void stop() {
        if (running) {
            running = false;
            listener.onAudioEncoderExit();
        }
    }

    public void release() {
        stop();
    }
}
