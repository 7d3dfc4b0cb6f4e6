package com.torleren.ui.liveDetail.speech.detail

/**
 * Adds holdAutoPlay to PositionCallback, so implementers must supply both methods.
 */
interface ExtendedPositionCallback : PositionCallback {

    fun holdAutoPlay()
}
