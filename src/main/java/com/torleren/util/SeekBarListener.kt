package com.torleren.util

import android.widget.SeekBar

/**
 * A seek bar listener that hands on only the user's own drags to [callback] and tells whether a drag
 * is going on.
 */
class SeekBarListener(private val callback: Callback2) : SeekBar.OnSeekBarChangeListener {

    interface Callback2 {
        fun onStartTrackingTouch()
        fun onProgressChanged(progress: Int)
        fun onStopTrackingTouch()
    }

    private var enabled = false

    /** True from the start of a drag to its end. */
    var isTracking = false
        private set

    /** While disabled, no event reaches the callback. */
    fun setEnabled(enabled: Boolean): SeekBarListener {
        this.enabled = enabled
        return this
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (enabled && fromUser) callback.onProgressChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        isTracking = true
        if (enabled) callback.onStartTrackingTouch()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        isTracking = false
        if (enabled) callback.onStopTrackingTouch()
    }
}
