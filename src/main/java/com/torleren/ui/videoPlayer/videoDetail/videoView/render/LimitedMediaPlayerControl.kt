/*
 * Decorator over a MediaPlayerControl that forwards each call unchanged except seekTo, which caps
 * the target at 180000 ms, the same value as LIMIT_DURATION.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.render

import android.widget.MediaController
import kotlin.math.min

class LimitedMediaPlayerControl(
    private val control: MediaController.MediaPlayerControl
) : MediaController.MediaPlayerControl {

    override fun seekTo(pos: Int) {
        // For example, seekTo(200000) becomes seekTo(180000), while seekTo(60000) and negative
        // values pass through as they are.
        control.seekTo(min(180000, pos))
    }

    override fun canPause(): Boolean = control.canPause()

    override fun canSeekBackward(): Boolean = control.canSeekBackward()

    override fun canSeekForward(): Boolean = control.canSeekForward()

    override fun getAudioSessionId(): Int = control.audioSessionId

    override fun getBufferPercentage(): Int = control.bufferPercentage

    override fun getCurrentPosition(): Int {
        return control.currentPosition
    }

    override fun getDuration(): Int {
        return control.duration
    }

    override fun isPlaying(): Boolean = control.isPlaying

    override fun pause() {
        control.pause()
    }

    override fun start() {
        control.start()
    }
}
