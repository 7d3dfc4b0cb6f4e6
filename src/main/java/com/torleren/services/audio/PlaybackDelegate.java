/*
 * Base presenter that stores the context and playback listener given to attach and forwards its
 * notify calls to that listener.
 */
package com.torleren.services.audio;

import android.content.Context;

abstract class PlaybackDelegate implements AbstractAudioPlayerService.AudioPresenter {
    public Context context;
    private AudioPlaybackListener playbackListener;

    public PlaybackDelegate() {}

    /**
     * Must run before any notify method, which otherwise calls a null listener.
     */
    @Override
    public void attach(Context context, AudioPlaybackListener playbackListener) {
        this.context = context;
        this.playbackListener = playbackListener;
    }

    public void notifyPause() {
        playbackListener.onPause();
    }

    public void notifyEvent(String event) {
        playbackListener.onEvent(event);
    }

    public void notifyStop() {
        playbackListener.onStop();
    }

    public void notifyStart() {
        playbackListener.onStart();
    }

    public void notifySeekComplete() {
        playbackListener.onSeekComplete();
    }
}
