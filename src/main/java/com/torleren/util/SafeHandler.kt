package com.torleren.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A main-thread [Handler] that drops its queue and every later message once its owner is destroyed.
 */
class SafeHandler private constructor(owner: LifecycleOwner) : Handler(Looper.getMainLooper()) {
    private var alive = owner.lifecycle.currentState != Lifecycle.State.DESTROYED

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                alive = false
                removeCallbacksAndMessages(null)
            }
        })
    }

    override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean =
        alive && super.sendMessageAtTime(msg, uptimeMillis)

    companion object {
        @JvmStatic
        fun create(owner: LifecycleOwner): Handler = SafeHandler(owner)
    }
}
