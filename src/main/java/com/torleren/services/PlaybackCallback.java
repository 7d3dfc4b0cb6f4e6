/*
 * Callback for playback events and for start and stop notifications.
 */
package com.torleren.services;

public interface PlaybackCallback {
    void onEvent(String event);
    void onStart();
    void onStop();
}
