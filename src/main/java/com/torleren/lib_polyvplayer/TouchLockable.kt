package com.torleren.lib_polyvplayer

/** A touch layer of the player that can be locked, and that knows whether the stream is live. */
interface TouchLockable {
    fun isLocked(): Boolean

    fun setLocked(lock: Boolean)

    fun isLiving(): Boolean

    fun setLiving(living: Boolean)
}
