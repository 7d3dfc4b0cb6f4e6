package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * Play states of the render fragments (BaseRenderFragment.playState) after which the play position
 * is worth saving: playing (5) and paused (6). Completion (7) is handled on its own.
 */
object PlayStateFilter {
    @JvmField
    val PLAY_STATES: Set<Int> = setOf(5, 6)
}
