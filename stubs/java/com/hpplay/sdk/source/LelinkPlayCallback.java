// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.LelinkPlayCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): how the SDK service reports the receiver's playback to its client (onInfo2 is the String form of onInfo).
package com.hpplay.sdk.source;

public interface LelinkPlayCallback {
    void onStart();

    void onPause();

    void onStop();

    void onSeekComplete(int position);

    void onCompletion();

    void onError(int what, int extra);

    void onLoading();

    void onInfo(int what, int extra);

    void onInfo2(int what, String extra);

    void onPositionUpdate(long duration, long position);

    void onVolumeChanged(float percent);
}
