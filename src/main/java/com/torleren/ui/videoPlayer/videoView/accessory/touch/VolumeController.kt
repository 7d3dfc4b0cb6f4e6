/*
 * Wraps AudioManager for one stream type: it reads the current and maximum volume and steps the
 * volume up or down by one unit.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.media.AudioManager

/**
 *
 * 音量控制
 */
internal class VolumeController(context: Context, private val streamType: Int) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Flag 0 shows no system volume panel.
     */
    fun decreaseVolume() {
        audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER, 0)
    }

    /**
     * Upper bound for getVolume, so callers can turn the level into a fraction.
     */
    fun getMaxVolume(): Int {
        return audioManager.getStreamMaxVolume(streamType)
    }

    fun getVolume(): Int {
        return audioManager.getStreamVolume(streamType)
    }

    fun increaseVolume() {
        audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, 0)
    }

}
