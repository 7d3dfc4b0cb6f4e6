/*
 * A Call that needs no network: it wraps a ready value and reports it as a successful response.
 * execute returns it directly, and enqueue delivers it through AppTaskExecutor.
 */
package com.torleren.retrofitUtil

import com.torleren.util.AppTaskExecutor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 手动返回数据的空Call实现.
 */
class SuccessCall<T>(private val body: T) : Call<T> {
    private fun deliver(callback: Callback<T>, call: SuccessCall<T>) {
        callback.onResponse(call, Response.success(call.body))
    }

    /**
     * The callback is handed to AppTaskExecutor.execute, so the thread it runs on depends on that
     * executor.
     */
    override fun enqueue(callback: Callback<T>) {
        AppTaskExecutor.execute {
            deliver(callback, this)
        }
    }

    /**
     * isExecuted is always true and cancel does nothing, so the same value can be delivered any
     * number of times.
     */
    override fun execute(): Response<T> = Response.success(body)

    override fun isExecuted(): Boolean = true

    override fun cancel() {
    }

    override fun isCanceled(): Boolean = false

    /**
     * Returns this same instance, which is harmless because the call holds no per-request state.
     */
    override fun clone(): Call<T> = this


    override fun request(): Request {
        TODO()
    }

    /**
     * Each call returns a fresh Timeout with no deadline.
     */
    override fun timeout(): Timeout = Timeout()
}
