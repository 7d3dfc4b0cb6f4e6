/*
 * Coroutine and reified-type helpers for ViewAd: suspend until the render callback reports
 * success, and cast one ad or a list of ads to a native type.
 */
package com.torleren.bean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 渲染成功返回含有[ViewAd]实例的挂起函数
 * @receiver ViewAd
 * @return [ViewAd] 成功后才会返回值
 */
suspend fun ViewAd.awaitRenderSuccess(): ViewAd = suspendCancellableCoroutine { cont ->
    var listener: (Boolean) -> Unit = { ok ->
        if (ok) {
            cont.resume(this@awaitRenderSuccess)
        } else {
            cont.resumeWithException(RuntimeException("Ad render fail"))
        }
    }
    setOnRenderSuccessfulListener { listener(it) }
    // On cancellation the listener becomes a no-op, so a late render callback cannot resume the
    // already-finished continuation.
    cont.invokeOnCancellation {
        listener = { }
    }
}

inline fun <reified NativeType> ViewAd.castToNativeData(): NativeType? = castToNativeData(NativeType::class.java)

inline fun <reified NativeType> List<ViewAd?>.castToNativeData(): List<NativeType?> = map { it?.castToNativeData<NativeType>() }
