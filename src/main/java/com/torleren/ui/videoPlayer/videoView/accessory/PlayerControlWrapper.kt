/*
 * Wraps a MediaPlayerControl and forwards every call except start to it. start goes through a
 * subclass-defined deferral instead. The first start while enabled runs prepareStart once. Later
 * starts resume the wrapped controller only when it is not already playing.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.widget.MediaController

abstract class PlayerControlWrapper(private val controller: MediaController.MediaPlayerControl) :
    MediaController.MediaPlayerControl {

    //default enabled = true
    private var isEnabled: Boolean = true

    open var enabled: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    //the subclass decides when the block is executed.
    abstract fun runDeferred(block: () -> Unit)

    //这个函数会在start被调用并且enabled时，在runDeferred执行的block中调用
    abstract fun prepareStart()

    /**
     * Example: with enabled true, start queues prepareStart, and enabled turns false only inside
     * that block, so a second start before the block runs queues prepareStart again.
     */
    override fun start() = if (enabled) {
        //将真Start逻辑交给runDeferred
        runDeferred {
            prepareStart()
            enabled = false
        }
    } else {
        //正常情况下，调用start不会导致重新播放。
        if (!controller.isPlaying) {
            // isPlaying is checked when start is called, not when the deferred block runs.
            runDeferred {
                controller.start()
            }
        } else Unit
    }

    override fun pause() {
        controller.pause()
    }

    override fun getDuration(): Int = controller.duration

    override fun getCurrentPosition(): Int = controller.currentPosition

    override fun seekTo(pos: Int) {
        controller.seekTo(pos)
    }

    override fun isPlaying(): Boolean = controller.isPlaying

    override fun getAudioSessionId(): Int = controller.audioSessionId

    override fun canSeekForward(): Boolean = controller.canSeekForward()

    override fun getBufferPercentage(): Int = controller.bufferPercentage

    override fun canSeekBackward(): Boolean = controller.canSeekBackward()

    override fun canPause(): Boolean = controller.canPause()
}
