// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.ILelinkPlayerListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): told of the receiver's playback: start, pause, stop, seek, completion, errors, and position and duration in seconds.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onStart();

    void onPause();

    void onStop();

    void onSeekComplete(int position);

    void onCompletion();

    void onError(int what, int extra);

    void onLoading();

    void onInfo(int what, int extra);

    void onInfo(int what, String extra);

    void onPositionUpdate(long duration, long position);

    void onVolumeChanged(float percent);
}
