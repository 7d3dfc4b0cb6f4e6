// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.AudioStateListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): told when the mirror's audio encoder starts and exits.
package com.hpplay.sdk.source.api;

public interface AudioStateListener {
    void onStartEncoder();

    void onAudioEncoderExit();
}
