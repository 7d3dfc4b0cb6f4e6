package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * Names of the cast play states, for the log.
 */
object PlayStateNames {
    fun nameOf(state: Int): String = when (state) {
        -1 -> "ERROR"
        0 -> "IDLE"
        1 -> "PREPARING"
        3 -> "LOADING"
        5 -> "PLAYING"
        6 -> "PAUSED"
        7 -> "STOPPED"
        8 -> "DESTROYED"
        else -> "UNKNOWN($state)"
    }
}
