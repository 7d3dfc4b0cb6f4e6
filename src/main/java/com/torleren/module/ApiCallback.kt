/*
 * A Retrofit callback that ignores both the response and any failure, for calls whose outcome
 * nobody reads.
 */
package com.torleren.module

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 不处理结果的空回调
 */
internal class ApiCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
    }

    override fun onFailure(call: Call<T>, t: Throwable) {

    }
}
