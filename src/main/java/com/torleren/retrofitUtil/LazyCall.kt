/*
 * Retrofit Call that defers building the real Call, which comes from invoking method on service
 * with args through MethodInvoker, and starts that build in a coroutine at construction. enqueue
 * on a Looper thread builds on Dispatchers.Default when the Call is not ready, then enqueues back
 * on that looper. The canceled flag lets a cancel made before the build still cancel the real
 * call.
 */
package com.torleren.retrofitUtil

import android.os.Handler
import android.os.Looper
import com.torleren.util.kotlin.MethodInvoker
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Method

class LazyCall<T>(
    private val service: Any,
    private val method: Method,
    private val args: Array<Any?>?
) : Call<T> {

    /**
     * 是否已被取消
     */
    private var canceled = false

    /**
     * Kotlin lazy is synchronized by default, so the prebuild coroutine and a caller racing it
     * build the delegate only once.
     */
    private val delegate = lazy {
        @Suppress("UNCHECKED_CAST")
        MethodInvoker.invoke(method, service, args) as Call<T>
    }

    init {
        // 预先在协程中构建Call
        AppCoroutineScope.launch {
            delegate.value
        }.start()
    }

    /**
     * 入队回调，保证如果已经被取消则不产生后续请求动作。
     */
    private fun Call<T>.enqueueWithCancelCheck(callback: Callback<T>) {
        // 触发Call构建后，如果已被取消则取消，然后执行后续逻辑，否则直接执行后续逻辑
        if (canceled) cancel()
        // A cancelled delegate is still enqueued, so the callback is left to the delegate's
        // handling of a cancelled call.
        enqueue(callback)
    }

    override fun cancel() {
        // 标记取消状态
        canceled = true
        // Forces the build if it has not happened yet, so cancel can block on MethodInvoker.
        delegate.value.cancel()
    }

    override fun enqueue(callback: Callback<T>) {
        val myLooper = Looper.myLooper()
        // Without a Looper, or once built, the enqueue happens on the calling thread, building
        // synchronously if needed.
        if (myLooper != null && !delegate.isInitialized()) {
            // The coroutine runs on the caller's looper, so the final enqueue happens there; only
            // the build moves to Default.
            AppCoroutineScope.launch(context = Handler(myLooper).asCoroutineDispatcher()) {
                val value = withContext(Dispatchers.Default) {
                    delegate.value
                }
                value.enqueueWithCancelCheck(callback)
            }
        } else {
            delegate.value.enqueueWithCancelCheck(callback)
        }
    }

    override fun execute(): Response<T> {
        // 触发Call构建后，如果已被取消则取消，然后执行后续逻辑，否则直接执行后续逻辑
        if (canceled) delegate.value.cancel()
        return delegate.value.execute()
    }

    override fun isCanceled(): Boolean {
        // 先判断是否已经执行取消，有则直接返回已经被取消
        // 没有则检测是否构建了call，没有构建则返回未被取消
        // 构建则返回call是否已被取消
        return canceled || if (delegate.isInitialized()) {
            // Reading value here is safe because isInitialized was checked, so isCanceled never
            // forces a build.
            delegate.value.isCanceled
        } else {
            false
        }
    }

    override fun isExecuted(): Boolean {
        // Reports false until the delegate exists.
        return delegate.isInitialized() && delegate.value.isExecuted
    }

    override fun request(): Request {
        // Forces the build on the calling thread.
        return delegate.value.request()
    }

    override fun timeout(): Timeout {
        return delegate.value.timeout()
    }

    override fun clone(): Call<T> {
        // 直接重新构建
        return LazyCall(service, method, args)
    }

}
