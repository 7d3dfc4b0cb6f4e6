/*
 * Runs Runnables on a single BgThread at priority 2. postWhenLifecycle also posts a
 * LifecycleListenerRunnable that cancels the task if its owner reaches the given event before the
 * task runs.
 */
package com.torleren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.Executor

internal class BgTaskExecutorImpl: Executor {

    private val thread = BgThread().apply {
        priority = 2
        start()
    }

    /**
     * Maps each task to its listener so that cancelTask can cancel both. The weak keys drop an
     * entry once the task is no longer referenced anywhere else.
     */
    private val lifecycleTasks = WeakHashMap<Runnable, LifecycleListenerRunnable>()

    fun post(runnable: Runnable): Boolean {
        return thread.post(runnable)
    }

    fun isOnExecutorThread(): Boolean {
        return Thread.currentThread() === thread
    }

    fun postWhenLifecycle(owner: LifecycleOwner, event: Lifecycle.Event, runnable: Runnable): Boolean {
        val posted = thread.post(runnable)
        if (posted) {
            // A weak reference is needed because the listener is the map value; a strong reference
            // to its key would keep the WeakHashMap entry alive.
            val runnableRef = WeakReference(runnable)
            // If the event fires first, the task and its listener are cancelled and run() detaches
            // the observer. Otherwise the listener, posted after the task, runs once the task is
            // done and only detaches.
            object : LifecycleListenerRunnable(owner, event) {
                override fun onEventMatched() {
                    runnableRef.get()?.let { cancelTask(it) }
                    run()
                }
            }.also {
                it.observeLifecycle()
                thread.post(it)
                synchronized(lifecycleTasks) { lifecycleTasks[runnable] = it }
            }
        }
        return posted
    }

    fun removeTask(runnable: Runnable): Boolean {
        return thread.remove(runnable)
    }

    fun cancelTask(runnable: Runnable) {
        thread.cancel(runnable)
        synchronized(lifecycleTasks) { lifecycleTasks.remove(runnable) }?.let {
            thread.cancel(it)
        }
    }

    override fun execute(command: Runnable) {
        post(command)
    }
}
