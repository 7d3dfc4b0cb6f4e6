package com.torleren.ui.liveDetail.speech.detail

/**
 * Adds refresh3 to PositionCallback, so implementers must supply both methods.
 */
interface ExtendedPositionCallback : PositionCallback {

    fun refresh3()
}
