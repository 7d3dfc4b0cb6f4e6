package com.torleren.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A main-thread handler tied to an owner: when the owner is destroyed its pending work is dropped,
 * and work posted afterwards is not run.
 */
class SafeHandler private constructor(private val owner: LifecycleOwner) : Handler(Looper.getMainLooper()),
    DefaultLifecycleObserver {

    override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return false
        return super.sendMessageAtTime(msg, uptimeMillis)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        fun create(owner: LifecycleOwner): Handler = SafeHandler(owner).also {
            // The lifecycle takes observers on the main thread only: a handler first made on another thread registers there.
            if (Looper.myLooper() == Looper.getMainLooper()) owner.lifecycle.addObserver(it) else it.post { owner.lifecycle.addObserver(it) }
        }
    }
}
