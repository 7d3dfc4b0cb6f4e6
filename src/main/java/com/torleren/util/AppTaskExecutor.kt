/*
 * Runs work on one background executor and one main-thread executor, both held as private fields
 * of this singleton. Most interface methods pass straight to one of them. executeWithCallback is
 * the only method that uses both: the task runs in the background, its result is posted to the
 * main thread and given to the callback there, and a throwable goes to an error handler on the
 * background thread instead.
 */
package com.torleren.util

import android.os.MessageQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.lambdaFunction.Action1
import kotlin.jvm.JvmStatic
import com.torleren.util.lambdaFunction.Callback2

/**
 * 封装TaskExecutor相关功能的类.
 */
object AppTaskExecutor : TaskExecutor, MainThreadExecutor {

    /**
     * 后台线程执行.
     * @param task 后台线程中执行的具体操作.
     * @param callback 执行完成回调.
     */
    @JvmStatic
    fun <R> executeWithCallback(task: Callback2<out R>, callback: Action1<R>) {
        // The error handler is created on the caller's thread, once per call, before the task is
        // queued.
        val errorCallback = CallbackFactory.errorHandler(1)
        postBackground {
            runInBackground(task, errorCallback, callback)
        }
    }

    /**
     * Runs on a bgExecutor thread. A throwable from task.invoke() or from posting the result goes
     * to errorCallback. An exception thrown by errorCallback itself is dropped, so it cannot
     * escape into the background executor. The result callback runs later on the main thread,
     * outside this try, so its exceptions are not caught here.
     */
    private inline fun <R> runInBackground(task: Callback2<out R>, errorCallback: Action1<Throwable>, resultCallback: Action1<R>) {
        try {
            val r = task.invoke()
            postToMainThread {
                deliverResult(resultCallback, r)
            }
        } catch (e: Throwable) {
            try {
                errorCallback.accept(e)
            } catch (callbackException: Exception) {
            }
        }
    }

    /**
     * Called from the main-thread runnable; value may be null when R is a nullable type.
     */
    private inline fun <R> deliverResult(callback: Action1<R>, value: R) {
        callback.accept(value)
    }

    // 后台方法. ///////////////////////////////////////////////////////////////////////////////////
    /**
     * 一个后台线程池.
     */
    private val bgExecutor: BgTaskExecutorImpl = BgTaskExecutorImpl()

    override fun postBackground(r: Runnable): Boolean {
        return bgExecutor.post(r)
    }

    override fun postToMainThread(r: Runnable): Boolean {
        return uiExecutor.postToMainThread(r)
    }

    /**
     * True only on a thread owned by bgExecutor, not on other non-main threads.
     */
    override fun isBackgroundThread(): Boolean {
        return bgExecutor.isOnExecutorThread()
    }

    override fun postDelayedUntilDestroy(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, r: Runnable, delayMillis: Long): Boolean {
        return uiExecutor.postDelayedUntilDestroy(lifecycleOwner, event, r, delayMillis)
    }

    override fun postDelayed(r: Runnable, delayMillis: Long): Boolean {
        return uiExecutor.postDelayed(r, delayMillis)
    }

    override fun postAtFront(r: Runnable): Boolean {
        return uiExecutor.postAtFront(r)
    }

    override fun addIdleHandler(handler: MessageQueue.IdleHandler) {
        uiExecutor.addIdleHandler(handler)
    }

    /**
     * execute and executeBackground both forward to bgExecutor.execute, so they behave the same.
     */
    override fun execute(runnable: Runnable) {
        bgExecutor.execute(runnable)
    }

    // 主线程方法. ///////////////////////////////////////////////////////////////////////////////////
    /**
     * UI线程.
     */
    private val uiExecutor: UiTaskExecutorImpl = UiTaskExecutorImpl()

    /** The main-thread executor on its own. */
    @JvmStatic
    val main: MainThreadExecutor get() = uiExecutor

    override fun postUntilDestroy(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, r: Runnable): Boolean {
        return uiExecutor.postUntilDestroy(lifecycleOwner, event, r)
    }

    /**
     * Lifecycle-gated work handled by bgExecutor rather than uiExecutor.
     */
    override fun postBackgroundOnEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, r: Runnable): Boolean {
        return bgExecutor.postWhenLifecycle(lifecycleOwner, event, r)
    }

    override fun runOnMainThread(runnable: Runnable) {
        uiExecutor.runOnMainThread(runnable)
    }

    /**
     * Makes the same bgExecutor.post call as postBackground.
     */
    override fun postBackgroundIfIdle(r: Runnable): Boolean {
        return bgExecutor.post(r)
    }

    override fun executeBackground(runnable: Runnable) {
        bgExecutor.execute(runnable)
    }
}
