/*
 * Debounces seeks: postSeek stores the target in pendingSeek and schedules a single runnable 300
 * ms later on the given handler, replacing any earlier one, so a burst of calls applies only the
 * last target. The runnable seeks through control and resumes playback if it was paused.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Handler
import android.widget.MediaController

/**
 * 自动跳转占位控制
 * @param handler 延迟跳转使用的handler
 */
abstract class DelayedSeekHelper(private val handler: Handler) {

    abstract val control: MediaController.MediaPlayerControl?

    /**
     * 延迟进度跳转
     */
    var pendingSeek = -1
        private set

    private val seekRunnable = Runnable {

        val seek = pendingSeek
        if (seek < 0) {
            return@Runnable
        }
        // If control is null, the runnable exits and pendingSeek stays set.
        val control = control ?: return@Runnable
        val playing = control.isPlaying
        control.seekTo(seek)
        pendingSeek = -1
        if (!playing) {
            control.start()
        }

    }

    @Suppress("unused")
    private fun seekWhenPlayable(seek: Int) {
        if ((control?.duration ?: 0) == 0) {
            return
        }
        postSeek(seek)
    }

    fun postSeek(seek: Int) {
        pendingSeek = seek
        handler.removeCallbacks(seekRunnable)
        handler.postDelayed(seekRunnable, 300)
    }

}
