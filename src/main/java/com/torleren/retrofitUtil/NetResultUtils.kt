/*
 * Unwraps a NetResult's content. Each getter returns content only for a non-null, successful
 * result with content; otherwise it calls showRequestError and returns null.
 */
@file:JvmName("NetResultUtils")

package com.torleren.retrofitUtil

import android.content.Context
import com.torleren.bean.result.NetResult
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.AndroidContextElement
import kotlin.coroutines.coroutineContext

private const val TAG = "KW_BaseCallback"

/**
 * 获取content
 * @receiver [NetResult]
 * @return content if [NetResult.requestSuccess]
 */
suspend fun <T> NetResult<T>?.getContentSuspend(): T? {
    return if (this == null || !requestSuccess() || content == null) {
        // The Context comes from the coroutine's AndroidContextElement and is null when there is
        // none.
        val context = coroutineContext[AndroidContextElement.Key]?.context
        showRequestError(this, context)
        null
    } else {
        content
    }
}

/**
 * 获取content
 * @receiver [NetResult]
 * @return content if [NetResult.requestSuccess]
 */
fun <T> NetResult<T>?.getContentOrToast(context: Context?): T? {
    return if (this == null || !requestSuccess() || content == null) {
        showRequestError(this, context)
        null
    } else {
        content
    }
}

fun showRequestError(result: NetResult<*>?, context: Context?) {
    // A successful result with null content shows nothing here, so the getters return null
    // silently. A null or empty message shows the status code instead.
    if (result == null || !result.requestSuccess()) {
        val requestError = when {
            result == null -> "请求失败：接口解析失败"
            result.message.orEmpty().isEmpty() -> "请求失败，错误代码：${result.status}"
            else -> "请求失败：${result.message}"
        }
        ToastUtil.show(context, requestError)
    }
}
