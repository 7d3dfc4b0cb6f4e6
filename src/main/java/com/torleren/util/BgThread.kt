package com.torleren.util

import android.os.Build
import android.os.Handler
import android.os.HandlerThread

/** The background thread with its queue of posted work. */
internal class BgThread : HandlerThread("AppBgThread") {

    private val handler by lazy { Handler(looper) }

    fun post(runnable: Runnable): Boolean = handler.post(runnable)

    /** Takes [runnable] off the queue; true where it was still waiting. */
    fun remove(runnable: Runnable): Boolean {
        val waiting = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || handler.hasCallbacks(runnable)
        handler.removeCallbacks(runnable)
        return waiting
    }

    fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
