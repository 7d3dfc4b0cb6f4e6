package com.torleren.retrofitUtil

import com.torleren.bean.result.NetResult
import io.reactivex.Single
import retrofit2.Call

/** The API interfaces' short names for a call that answers with the JSON envelope. */
typealias NetResultCall<T> = Call<NetResult<T>>

typealias Rx2NetResultCall<T> = Single<NetResult<T>>
