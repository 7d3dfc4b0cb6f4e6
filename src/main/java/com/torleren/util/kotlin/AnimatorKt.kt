/*
 * Ties an Animator's lifetime to a LifecycleOwner. cancelOnDestroy registers an observer that
 * cancels the animator on ON_DESTROY and returns the same animator for chaining.
 */
package com.torleren.util.kotlin

import android.animation.Animator
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

const val defaultDuration: Long = 300 //单位毫秒[300=0.3s]

fun Animator.cancelOnDestroy(owner: LifecycleOwner): Animator {
    cancelOnEvent(owner, Lifecycle.Event.ON_DESTROY)
    return this
}

private fun Animator.cancelOnEvent(owner: LifecycleOwner, targetEvent: Lifecycle.Event) {
    // The observer stays registered after cancelling and compares only the event value.
    owner.lifecycle.addObserver(object : GenericLifecycleObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == targetEvent) {
                cancel()
            }
        }
    })
}
