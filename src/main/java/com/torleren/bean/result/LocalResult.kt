/*
 * Wraps an outcome as a content value, an error, an Intent or an ARouter Postcard; fromNetResult
 * maps a NetResult onto Success or Error so callers branch on the case, not on status codes.
 */
package com.torleren.bean.result

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.torleren.retrofitUtil.NetApiUtil

sealed class LocalResult<T> {

    class Success<T>(val content: T) : LocalResult<T>()

    /**
     * 错误
     */
    class Error<T>(message: String? = null, val exception: Throwable) : LocalResult<T>() {

        /** 未指定时使用异常自身的信息 */
        val message: String? = message ?: exception.message

        constructor(throwable: Throwable) : this(null, throwable)

    }

    class AIntent<T>(val intent: Intent) : LocalResult<T>()

    class ARouter<T>(val postcard: Postcard) : LocalResult<T>()

    companion object {

        fun <T> fromNetResult(result: NetResult<T>): LocalResult<T> {
            return try {
                val content = result.content
                // Success needs status 1 and non-null content; status 1 with null content still
                // ends as Error.
                if (result.requestSuccess() && content != null) {
                    Success(content)
                } else {
                    //处理未知异常返回值
                    NetApiUtil.checkResult(result)
                    Error(NullPointerException("未返回有效结果"))
                }
            } catch (e: Throwable) {
                // Anything thrown in this block becomes Error.
                Error(e)
            }
        }

    }

}
