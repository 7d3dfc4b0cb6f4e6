package com.torleren.lib_polyvplayer

/** A PPT view whose painting can be switched on or off. */
interface PptPaintSwitchable {
    fun switchPaint(enabled: Boolean)
}
