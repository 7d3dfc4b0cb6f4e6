/*
 * A LifecycleOwner whose lifecycle always reports RESUMED and never notifies observers, for code
 * that needs an owner that never stops or is destroyed.
 */
package com.torleren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 永生的生命周期所有者，生命状态永远为 [resumed][Lifecycle.State.RESUMED]
 *
 */
internal object ImmortalLifecycleOwner: LifecycleOwner {

    override fun getLifecycle(): Lifecycle = ResumedLifecycle

    private object ResumedLifecycle : Lifecycle() {

        /**
         * Observers are not stored, so they never receive any event, not even the catch-up events
         * a real lifecycle sends when an observer is added.
         */
        override fun addObserver(observer: LifecycleObserver) {

        }

        override fun removeObserver(observer: LifecycleObserver) {

        }

        override fun getCurrentState(): State = State.RESUMED

    }

}
