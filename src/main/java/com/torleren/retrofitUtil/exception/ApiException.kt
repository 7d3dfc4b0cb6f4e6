package com.torleren.retrofitUtil.exception

import com.torleren.bean.result.NetResult

/**
 * An answer whose status is not success: [code] is its status, the message the server's.
 */
class ApiException(val result: NetResult<*>) : HttpException(result.message) {
    val code: Int
        get() = result.status

    /** A toast is shown only when the server sent a message to show. */
    fun shouldShowToast(): Boolean = !result.message.isNullOrBlank()
}
