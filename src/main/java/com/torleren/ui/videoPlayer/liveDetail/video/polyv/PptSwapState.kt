package com.torleren.ui.videoPlayer.liveDetail.video.polyv

/**
 * A live room's media fragment that can swap its PPT and its video: the link-mic panels ask it whether
 * a link-mic is on (swapping is then locked), and a tap on the small PPT view swaps the two when it can.
 */
interface PptSwapState {
    /** Whether the PPT and the video sit in each other's places. */
    val isSwapped: Boolean

    fun setTouchable(touchable: Boolean)

    fun isTouchable(): Boolean

    fun swapPptAndRender()

    val isLinkMicActive: Boolean get() = !isTouchable()

    fun canSwap(): Boolean = isTouchable()

    fun swap() = swapPptAndRender()
}
