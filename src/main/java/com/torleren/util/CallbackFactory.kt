package com.torleren.util

import com.torleren.util.lambdaFunction.Action1

/** Callbacks for background work. */
internal object CallbackFactory {

    /** Logs the failure of the background task numbered [taskId]. */
    fun errorHandler(taskId: Int): Action1<Throwable> = Action1 { e ->
        LogDispatcher.error("KW_AppTaskExecutor", "background task $taskId failed", e)
    }
}
