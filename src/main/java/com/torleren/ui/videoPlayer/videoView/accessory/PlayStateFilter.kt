package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * Player states (IjkVideoView.STATE_*) after which the play position is worth saving: playing (3)
 * and paused (4). Completion (5) is handled on its own.
 */
object PlayStateFilter {
    @JvmField
    val PLAY_STATES: Set<Int> = setOf(3, 4)
}
