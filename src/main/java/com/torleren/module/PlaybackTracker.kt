package com.torleren.module

/**
 * Tracks one item's playback for [BasePlayRecorder]: [start] when it plays, [clear] when its
 * position is saved, [restore] when its page goes.
 */
interface PlaybackTracker {
    fun start()

    fun clear()

    fun restore()
}
