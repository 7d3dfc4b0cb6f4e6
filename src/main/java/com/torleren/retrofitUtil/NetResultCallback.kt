/*
 * Adapts Retrofit's callback to NetResult responses. onResponse calls onSuccess with the content
 * when requestSuccess() is true and onUnsuccessful otherwise; onFailure sends transport errors to
 * NetApiUtil.handleError. onComplete runs once after whichever handler ran.
 */
package com.torleren.retrofitUtil

import androidx.annotation.CallSuper
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求回调
 */
abstract class NetResultCallback<T> @JvmOverloads constructor(private val onComplete: () -> Unit = {}) :
    Callback<NetResult<T>> {

    /**
     * 请求成功调用方法
     */
    abstract fun onSuccess(result: T)

    @CallSuper
    open fun onUnsuccessful(result: NetResult<T>?) {
        // result is null when the response had no body. Overrides are marked to call super so this
        // default error display still runs.
        showRequestError(result, null)
    }

    @CallSuper
    override fun onFailure(call: Call<NetResult<T>>, e: Throwable) {
        NetApiUtil.handleError(null, e)
        onComplete()
    }

    // Final so subclasses cannot skip onComplete. A null body counts as unsuccessful.
    final override fun onResponse(call: Call<NetResult<T>>, response: Response<NetResult<T>>) {
        val result = response.body()

        if (result?.requestSuccess() == true) {
            onSuccess(result.content!!)
        } else {
            onUnsuccessful(result)
        }

        onComplete()
    }

}
