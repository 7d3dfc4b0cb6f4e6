package com.torleren.lib_polyvplayer

/**
 * A player controller that link-mic tells when the viewer joins or leaves the stage. Joining locks
 * the controls and hides the controller; leaving gives them back.
 */
interface AccessoryControllerCallback {
    fun setLinkMicJoined(joined: Boolean) {
        setLocked(joined)
        setControllerHidden(joined)
    }

    fun setControllerHidden(value: Boolean) {}

    fun isControllerHidden(): Boolean = false

    fun setLocked(locked: Boolean) {}

    fun isLocked(): Boolean = false

    fun setLiving(value: Boolean) {}

    fun isLiving(): Boolean = false
}
