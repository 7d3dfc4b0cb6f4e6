/*
 * Queues a call to apply() on the given AbsSpSaver and picks where to run it from the calling
 * thread. A background thread goes to the background executor, and a thread with no Looper or the
 * main thread goes through AppTaskExecutor. Any other Looper thread gets a Handler cached for that
 * Looper. The task Runnable is created once per scheduler, so its hashCode serves as the message
 * code that keeps at most one such apply message queued per Handler.
 */
package com.torleren.util.sp

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.torleren.util.AppTaskExecutor
import java.util.WeakHashMap

internal class SpApplyScheduler(spSaver: AbsSpSaver) {

    private val applyTask: Runnable = Runnable {
        spSaver.apply()
    }

    fun scheduleApply() {
        // myLooper() is null on a thread that never prepared a Looper. The background check runs
        // first, so a background thread takes that branch whatever its Looper is.
        val looper = Looper.myLooper()
        //如果是后台线程，或者looper为空，或者looper是主线程。
        if (AppTaskExecutor.isBackgroundThread()) {
            //在后台线程。
            if (!AppTaskExecutor.postBackgroundIfIdle(applyTask)) AppTaskExecutor.postBackground(
                applyTask
            )
        } else if (looper == null) {
            //非后台线程但looper为空
            if (!AppTaskExecutor.postAtFront(applyTask)) AppTaskExecutor.postDelayed(
                applyTask,
                100
            )
        } else if (looper == Looper.getMainLooper()) {
            // UI Looper 线程。
            if (!AppTaskExecutor.postAtFront(applyTask)) AppTaskExecutor.postToMainThread(
                applyTask
            )
        } else {
            //构建一个复用 Message。
            val handlerFor = getOrCreateHandler(looper)
            // If a message with this task's code is still queued, nothing is sent. Repeated calls
            // before it runs then add no further apply.
            if (!handlerFor.hasMessages(applyTask.hashCode())) {
                // Message.obtain with a Runnable makes the Handler run applyTask when the message
                // is dispatched.
                val msg = Message.obtain(handlerFor, applyTask)
                msg.what = applyTask.hashCode()
                msg.sendToTarget()
            }
        }
    }

    private fun postApplyTask(looper: Looper, r: Runnable): Boolean {
        return if (looper == Looper.getMainLooper()) AppTaskExecutor.postAtFront(applyTask) else getOrCreateHandler(
            looper
        ).hasMessages(r.hashCode())
    }

    companion object {
        // 按Looper缓存Handler，Looper被回收后对应条目随之移除。
        private val handlersByLooper = WeakHashMap<Looper, Handler>()

        /**
         * The lock makes concurrent callers for the same Looper get one shared Handler instead of
         * each creating its own.
         */
        private fun getOrCreateHandler(looper: Looper): Handler {
            synchronized(handlersByLooper) {
                val handlers = handlersByLooper
                var handler = handlers[looper]
                if (handler == null) {
                    handler = Handler(looper)
                    handlers[looper] = handler
                }
                return handler
            }
        }
    }
}
