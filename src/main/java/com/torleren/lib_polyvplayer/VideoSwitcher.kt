package com.torleren.lib_polyvplayer

/** Swaps the video and the PPT between the main and the small screen. */
interface VideoSwitcher {
    fun setSwitching(switching: Boolean)

    fun isSwitched(): Boolean

    fun toggle()
}
