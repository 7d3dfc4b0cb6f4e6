/*
 * Defines an interface for running work on the main thread's message queue. Implementers supply
 * direct running, front-of-queue posting, and lifecycle-bound plain and delayed posting. The
 * default postToMainThread, post and postDelayed route through the lifecycle-bound variants with
 * ImmortalLifecycleOwner and ON_DESTROY. addIdleHandler moves idle-handler registration onto the
 * main thread, and the companion helper runs a lambda directly or posts it.
 */
package com.torleren.util

import android.os.Looper
import android.os.MessageQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 主线程任务执行器。提供一些与主线程消息队列操作相关的接口。
 */
@Suppress("NOTHING_TO_INLINE")
interface MainThreadExecutor {

    /**
     * 如果在主线程，直接[runnable.run]；否则[postToMainThread].
     */
    fun runOnMainThread(runnable: Runnable)

    /**
     * 在主线程尾部排入runnable等待执行
     */
    fun postToMainThread(runnable: Runnable): Boolean {
        // Returns whatever postUntilDestroy reports for the post.
        return postUntilDestroy(
            ImmortalLifecycleOwner,
            Lifecycle.Event.ON_DESTROY,
            runnable
        )
    }

    /** Same as [postToMainThread]. */
    fun post(runnable: Runnable): Boolean = postToMainThread(runnable)

    /**
     * 在队列的开始处插入一个新的等待执行的任务
     */
    fun postAtFront(runnable: Runnable): Boolean

    /**
     * delay [delayMillis]ms 后等待执行。
     *
     * [runnable]中需要弱持有*Activity*等组件，防止内存泄漏。
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        return postDelayedUntilDestroy(ImmortalLifecycleOwner, Lifecycle.Event.ON_DESTROY, runnable, delayMillis)
    }

    /**
     * delay [delayMillis]ms 后等待执行。
     *
     * [runnable]中的context依赖当前Owner生命周期，如果超过[cancelAt]将取消任务，注意强持有问题。
     */
    fun postDelayedUntilDestroy(
        owner: LifecycleOwner,
        cancelAt: Lifecycle.Event,
        runnable: Runnable,
        delayMillis: Long
    ): Boolean

    /**
     * 将 [runnable] 排入队列，如果在 Owner 达到 [cancelAt] 之前没有执行，它就会被移除。
     */
    fun postUntilDestroy(
        owner: LifecycleOwner,
        cancelAt: Lifecycle.Event,
        runnable: Runnable
    ): Boolean

    /**
     * 将 [handler] 排入[android.os.MessageQueue]空闲时等待执行，直到手动删除.
     *
     * 该函数无需指定线程
     */
    fun addIdleHandler(handler: MessageQueue.IdleHandler) {
        // Looper.myQueue() is the calling thread's queue, so registration must happen on the main
        // thread to reach the main queue.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The handler is added only once the posted runnable runs, and the post result is
            // dropped.
            postToMainThread { addIdleHandlerNow(handler) }
        } else {
            addIdleHandlerNow(handler)
        }
    }

    /**
     * This must run on the main thread; callers reach it only through addIdleHandler's thread
     * check.
     */
    private fun addIdleHandlerNow(handler: MessageQueue.IdleHandler) {
        Looper.myQueue().addIdleHandler(handler)
    }

    companion object {
        /**
         * 如果在主线程，直接运行[runnable]；否则[MainThreadExecutor.postToMainThread].
         *
         * @see MainThreadExecutor.runOnMainThread
         */
        inline fun runOnMainThread(
            executor: MainThreadExecutor,
            crossinline runnable: () -> Unit
        ) : Boolean {
            return if (Looper.myLooper() != Looper.getMainLooper()) {
                // The lambda is wrapped in a Runnable, hence crossinline, and the result is the
                // post's outcome.
                executor.postToMainThread { runnable() }
            } else {
                runnable()
                // True here means the lambda already ran synchronously on the main thread.
                true
            }
        }
    }

}
