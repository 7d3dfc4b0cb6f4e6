package com.torleren.ui.videoPlayer.liveDetail.video.polyv

/**
 * A live room's media fragment that can swap its PPT and its video: the link-mic panels ask it whether
 * a link-mic is on, and a tap on the small PPT view swaps the two when it can.
 */
interface PptSwapState {
    val isLinkMicActive: Boolean

    fun canSwap(): Boolean

    fun swap()
}
