/*
 * Wraps a Retrofit Call so that requestFinish runs when the request is cancelled, when execute
 * returns, or after the async callback.
 */
package com.torleren.retrofitUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求结束（完成、失败或取消）时执行requestFinish的Call
 */
class RequestFinishCall<T>(private val call: Call<T>, private val requestFinish: () -> Unit) :
    CallDelegate<T>(call) {

    /**
     * A cancelled enqueued call also gets onFailure, so requestFinish can run twice for it.
     */
    override fun cancel() {
        call.cancel()
        requestFinish()
    }

    override fun enqueue(callback: Callback<T>) {
        call.enqueue(FinishCallback(callback, this))
    }

    /**
     * If execute throws, requestFinish is skipped.
     */
    override fun execute(): Response<T> {
        return call.execute().apply { requestFinish() }
    }

    private class FinishCallback<T> constructor(
        private val callback: Callback<T>,
        private val finishCall: RequestFinishCall<T>,
    ) : Callback<T> {

        override fun onFailure(call: Call<T>, e: Throwable) {
            // finally runs requestFinish even if the caller's callback throws. The caller receives
            // the wrapper as the call.
            try {
                callback.onFailure(finishCall, e)
            } finally {
                finishCall.requestFinish()
            }
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            try {
                callback.onResponse(finishCall, response)
            } finally {
                finishCall.requestFinish()
            }
        }
    }
}
