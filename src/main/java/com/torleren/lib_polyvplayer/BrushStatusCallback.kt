package com.torleren.lib_polyvplayer

/** Told when the link-mic brush over the PPT is switched on or off. */
interface BrushStatusCallback {
    fun onBrushStatusChanged(selected: Boolean)
}
