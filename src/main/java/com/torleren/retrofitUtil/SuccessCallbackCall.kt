/*
 * Wraps a Retrofit Call so that successCallback sees each response, before or after the caller's
 * callback as before chooses.
 */
package com.torleren.retrofitUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求返回时执行successCallback，before决定其在回调之前还是之后执行
 */
class SuccessCallbackCall<T>(
    private val call: Call<T>,
    private val before: Boolean = true,
    private val successCallback: Function1<Response<T>, Unit>,
) : CallDelegate<T>(call) {

    //--------------------------提交请求------------------------------

    override fun enqueue(callback: Callback<T>) {
        call.enqueue(object : Callback<T> {

            // Runs on every response, HTTP errors included. If successCallback throws in before
            // mode, onResponse is skipped.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (before) {
                    successCallback(response)
                    callback.onResponse(this@SuccessCallbackCall, response)
                } else {
                    callback.onResponse(this@SuccessCallbackCall, response)
                    successCallback(response)
                }
            }

            // Failures skip successCallback entirely.
            override fun onFailure(call: Call<T>, e: Throwable) {
                callback.onFailure(this@SuccessCallbackCall, e)
            }
        })
    }

    /**
     * Synchronous calls always run successCallback after execute, whatever before is.
     */
    override fun execute(): Response<T> = call.execute().also { successCallback(it) }
}
