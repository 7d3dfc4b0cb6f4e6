package com.torleren.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** [MainThreadExecutor] on the main looper. */
internal class UiTaskExecutorImpl : MainThreadExecutor {

    private val handler = Handler(Looper.getMainLooper())

    override fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else postToMainThread(runnable)
    }

    override fun postAtFront(runnable: Runnable): Boolean = handler.postAtFrontOfQueue(runnable)

    override fun postUntilDestroy(owner: LifecycleOwner, cancelAt: Lifecycle.Event, runnable: Runnable): Boolean =
        postDelayedUntilDestroy(owner, cancelAt, runnable, 0)

    /**
     * If [cancelAt] comes first, the waiting runnable is dropped; otherwise the listener, queued
     * right after it, stops listening once it has run.
     */
    override fun postDelayedUntilDestroy(
        owner: LifecycleOwner,
        cancelAt: Lifecycle.Event,
        runnable: Runnable,
        delayMillis: Long
    ): Boolean {
        if (owner === ImmortalLifecycleOwner) return handler.postDelayed(runnable, delayMillis)
        val posted = handler.postDelayed(runnable, delayMillis)
        if (posted) {
            object : LifecycleListenerRunnable(owner, cancelAt) {
                override fun onEventMatched() {
                    handler.removeCallbacks(runnable)
                    handler.removeCallbacks(this)
                    run()
                }
            }.also {
                it.observeLifecycle()
                handler.postDelayed(it, delayMillis)
            }
        }
        return posted
    }
}
