package com.torleren.util

import java.util.concurrent.LinkedBlockingQueue

/**
 * The background thread with its queue of posted work, run in order. A plain thread with its own
 * queue rather than a looper: it lives as long as the process, like the executor that holds it.
 */
internal class BgThread : Thread("AppBgThread") {

    private val queue = LinkedBlockingQueue<Runnable>()

    init {
        isDaemon = true
    }

    override fun run() {
        while (true) {
            val task = queue.take()
            // a task that throws is reported as uncaught (on a device that ends the process)
            try {
                task.run()
            } catch (e: Throwable) {
                (uncaughtExceptionHandler ?: getDefaultUncaughtExceptionHandler())?.uncaughtException(this, e)
            }
        }
    }

    fun post(runnable: Runnable): Boolean = queue.offer(runnable)

    /** Takes [runnable] off the queue; true where it was still waiting. */
    fun remove(runnable: Runnable): Boolean = queue.remove(runnable)

    fun cancel(runnable: Runnable) {
        queue.remove(runnable)
    }
}
