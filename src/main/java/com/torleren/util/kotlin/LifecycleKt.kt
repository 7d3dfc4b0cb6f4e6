/*
 * Small Lifecycle helpers: state checks against DESTROYED and RESUMED, and two ways to register a
 * lambda as an observer. Both registration helpers return the observer, so the caller can remove
 * it with removeObserver.
 */
package com.torleren.util.kotlin

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Lifecycle.addObserverOnce(targetEvent: Lifecycle.Event, action: (Lifecycle.Event) -> Unit): GenericLifecycleObserver {
    val observer = object : GenericLifecycleObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == targetEvent) {
                action(event)
                // Removal follows the action, so only the first matching event runs it; if the
                // action throws, the observer stays registered.
                removeObserver(this)
            }
        }
    }
    addObserver(observer)
    return observer
}

val Lifecycle.isAlive get() = currentState != Lifecycle.State.DESTROYED

fun Lifecycle.isResumed() = currentState == Lifecycle.State.RESUMED

/**
 * The action receives every event, including those replayed when it is added to an already started
 * lifecycle.
 */
fun Lifecycle.addStateChangeListener(action: (Lifecycle.Event) -> Unit): GenericLifecycleObserver {
    val observer = object : GenericLifecycleObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            action(event)
        }
    }
    addObserver(observer)
    return observer
}
