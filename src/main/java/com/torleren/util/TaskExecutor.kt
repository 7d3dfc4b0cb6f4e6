package com.torleren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

/** Runs work on the app's background thread; [execute] runs it there too. */
interface TaskExecutor : Executor {

    fun postBackground(r: Runnable): Boolean

    fun isBackgroundThread(): Boolean

    /** Posts [r], dropped if [lifecycleOwner] reaches [event] first. */
    fun postBackgroundOnEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, r: Runnable): Boolean

    fun postBackgroundIfIdle(r: Runnable): Boolean

    fun executeBackground(runnable: Runnable)
}
