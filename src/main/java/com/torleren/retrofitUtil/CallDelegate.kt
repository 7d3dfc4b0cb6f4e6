/*
 * Wraps an existing Retrofit Call. Subclasses decide how execute and enqueue run, while request,
 * timeout, cancel, the executed and canceled flags and clone all go straight to the wrapped call.
 */
package com.torleren.retrofitUtil

import okhttp3.Request
import okio.Timeout
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 包装原 Call，执行与回调方式由子类实现，其余委托给原 Call
 */
abstract class CallDelegate<T>(private val delegate: Call<T>) : Call<T> {

    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
    /**
     * Lets Java callers catch the IOException that execute may throw.
     */
    @Throws(IOException::class)
    abstract override fun execute(): Response<T>
    abstract override fun enqueue(callback: Callback<T>)
    override fun cancel() = delegate.cancel()
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun clone(): Call<T> = delegate.clone()
}
