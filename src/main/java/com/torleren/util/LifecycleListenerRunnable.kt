/*
 * A Runnable that watches an owner's lifecycle and calls onEventMatched when a chosen event
 * arrives; running it removes the observer. Observers are added and removed on the main thread,
 * and the call is posted there when made from another thread.
 */
package com.torleren.util

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在指定生命周期事件下执行的Runnable，达到此状态下自动取消该事件监听
 *
 */
internal abstract class LifecycleListenerRunnable(
    private val owner: LifecycleOwner,
    private val event: Lifecycle.Event
) : Runnable, LifecycleEventObserver {

    abstract fun onEventMatched()

    fun observeLifecycle() {
        val mainExecutor = AppTaskExecutor.main
        // LifecycleRegistry requires observer changes on the main thread, so off-main calls are
        // posted to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainExecutor.postToMainThread { owner.lifecycle.addObserver(this) }
        } else owner.lifecycle.addObserver(this)
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // When the observer is added, the registry replays events up to the current state. An
        // event the owner has already passed therefore matches at once, for example ON_START on an
        // owner that is already resumed.
        if (this.event == event) onEventMatched()
    }

    /**
     * Final so that subclasses act only through onEventMatched; running only detaches the
     * observer.
     */
    final override fun run() {
        //移除生命周期监听
        val mainExecutor = AppTaskExecutor.main
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainExecutor.postToMainThread { owner.lifecycle.removeObserver(this) }
        } else owner.lifecycle.removeObserver(this)
    }

}
