/*
 * Contract for passing an integer position to a listener.
 */
package com.torleren.ui.liveDetail.speech.detail

interface PositionCallback {

    fun notifyPosition(position: Int)
}
