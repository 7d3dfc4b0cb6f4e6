package com.torleren.services;

/**
 * Playback progress for a notification's progress bar.
 */
public interface ProgressSource {
    /**
     * @return current position, ms
     */
    int getCurrent();

    /**
     * @return total duration, ms
     */
    int getDuration();

    /**
     * @return whether the duration is not known yet (the bar is then indeterminate)
     */
    boolean isDurationUnknown();
}
