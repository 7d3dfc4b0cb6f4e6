/*
 * Cancels a coroutine Job when an observed lifecycle reaches one chosen event, ON_DESTROY by
 * default. The pause, stop and destroy callbacks each pass their own event to a single check, so
 * only the configured event cancels the job, and any other event is ignored.
 */
package com.norvetra.lifecycle.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

class LifecycleCoroutineListener(
        private val job: Job, private val cancelEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) : LifecycleObserver {

    private fun cancelOnEvent(event: Lifecycle.Event) {
        if (event == cancelEvent) {
            // An already cancelled job is left alone, so a repeated matching event does nothing.
            if (!job.isCancelled) {
                job.cancel()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        cancelOnEvent(Lifecycle.Event.ON_DESTROY)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        cancelOnEvent(Lifecycle.Event.ON_PAUSE)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        cancelOnEvent(Lifecycle.Event.ON_STOP)
    }

}
