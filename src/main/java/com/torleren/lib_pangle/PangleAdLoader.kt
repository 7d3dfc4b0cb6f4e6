/*
 * Wraps the callback-style ad requests that it inherits into suspending calls. Each ad type has an
 * await function, which suspends until the callback delivers an ad. It also has a request…Async
 * function, which runs that same await inside async on the caller's coroutine context and returns
 * the Deferred. Results pass through a mutable callback reference. Cancellation swaps that
 * reference for a no-op, so a late result is dropped instead of resuming a dead coroutine.
 */
package com.torleren.lib_pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative
import com.torleren.bean.ViewAd
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Pangle SDK广告加载器。
 */
class PangleAdLoader(
    context: Context,
    adNative: TTAdNative
) : PangleAdBase(context, adNative) {

    /**
     * 异步通用请求，将任意接口的下沉请求，全部代理到本函数中，处理异步异常 res.await()处依然是会抛出异常，如需要捕获，应对该sdk处理的结果进行try catch
     */
    private suspend fun requestAdAsync(
        pid: String,
        func: (String, (ViewAd) -> Unit) -> Unit,
    ): Deferred<ViewAd> {
        // The scope is built from the caller's own context, so the async becomes a child of the
        // caller's Job. Cancelling the caller cancels the request, and an exception from the await
        // also fails the caller's job.
        return CoroutineScope(coroutineContext).run {
            val res = async { awaitAdByPid(pid = pid, requestAdByPidFunc = func) }
            res.start()
            res
        }
    }

    /**
     * 异步通用请求，将任意接口的下沉请求，全部代理到本函数中，直接await时，如过程中有异常，需要进行捕获处理
     */
    private suspend inline fun awaitAdByPid(
        pid: String,
        crossinline requestAdByPidFunc: (String, (ViewAd) -> Unit) -> Unit,
    ): ViewAd = awaitAdCallback { callback ->
        requestAdByPidFunc(pid, callback)
    }

    /**
     * 使用lambda降低请求数据的耦合度。通过invokeOnCancellation在协程取消时释放回调监听。
     */
    private suspend inline fun <T> awaitAdCallback(
        crossinline requestAdByPidFunc: ((T) -> Unit) -> Unit,
    ): T = suspendCancellableCoroutine { cancellableContinuation ->

        //回调经由引用转发，协程取消后可替换为空实现
        val adCallbackRef: Ref.ObjectRef<(T) -> Unit> = Ref.ObjectRef()
        // The continuation is captured only through this reference, and the cancellation handler
        // below replaces it.
        adCallbackRef.element = {
            if (!cancellableContinuation.isCancelled) {
                cancellableContinuation.resume(it)
            }
        }
        // The SDK receives a forwarding lambda that reads element on every call. Swapping element
        // later therefore also changes what the SDK's retained callback does.
        requestAdByPidFunc.invoke { adCallbackRef.element.invoke(it) }
        // The handler only detaches the result; the underlying SDK request keeps running.
        cancellableContinuation.invokeOnCancellation {
            adCallbackRef.element = {}
        }
    }

    /**
     * 请求banner广告
     */
    suspend fun requestBannerExpressAdAsync(pid: String): Deferred<ViewAd> {
        return requestAdAsync(pid, ::requestBannerExpressAdByPid)
    }

    /**
     * Suspends in the caller's coroutine itself, with no extra child job. Cancelling the caller
     * just detaches the pending callback.
     */
    suspend fun awaitBannerExpressAd(pid: String): ViewAd {
        return awaitAdByPid(pid, ::requestBannerExpressAdByPid)
    }

    /**
     * 请求Draw广告
     */
    suspend fun requestExpressDrawAdAsync(pid: String): Deferred<ViewAd> {
        return requestAdAsync(pid, ::requestExpressDrawAdByPid)
    }

    suspend fun awaitExpressDrawAd(pid: String): ViewAd {
        return awaitAdByPid(pid, ::requestExpressDrawAdByPid)
    }

    /**
     * 请求互动类广告
     */
    suspend fun requestInteractionAdAsync(pid: String): Deferred<ViewAd> {
        return requestAdAsync(pid, ::requestInteractionAdByPid)
    }

    suspend fun awaitInteractionAd(pid: String): ViewAd {
        return awaitAdByPid(pid, ::requestInteractionAdByPid)
    }

    /**
     * 请求多条信息流广告
     */
    suspend fun requestNativeAdsAsync(pid: String, count: Int): Deferred<List<ViewAd>?> {
        // Mirrors requestAdAsync for the list case, with the same parent-child cancellation and
        // failure propagation.
        return CoroutineScope(coroutineContext).run {
            val res = async { awaitNativeAds(pid, count) }
            res.start()
            res
        }
    }

    /**
     * Follows the same pattern as awaitAdCallback, but for a nullable list. A null delivered by
     * the callback resumes the caller with null rather than failing.
     */
    suspend fun awaitNativeAds(pid: String, count: Int): List<ViewAd>? =
        suspendCancellableCoroutine { cancellableContinuation ->
            val adsCallbackRef: Ref.ObjectRef<(List<ViewAd>?) -> Unit> = Ref.ObjectRef()
            adsCallbackRef.element = {
                if (!cancellableContinuation.isCancelled) {
                    cancellableContinuation.resume(it)
                }
            }
            requestNativeAdsByPid(pid, count) {
                adsCallbackRef.element.invoke(it)
            }
            // Late list results after cancellation are discarded here, while the request itself is
            // not stopped.
            cancellableContinuation.invokeOnCancellation {
                adsCallbackRef.element = {}
            }
        }

    /**
     * 请求信息流模板广告
     */
    suspend fun requestNativeExpressAdAsync(pid: String): Deferred<ViewAd> {
        return requestAdAsync(pid, ::requestNativeExpressAdByPid)
    }

    suspend fun awaitNativeExpressAd(pid: String): ViewAd {
        return awaitAdByPid(pid, ::requestNativeExpressAdByPid)
    }

    /**
     * 请求开屏广告
     */
    suspend fun requestSplashAdAsync(pid: String): Deferred<ViewAd> {
        return requestAdAsync(pid, ::requestSplashAdByPid)
    }

    suspend fun awaitSplashAd(pid: String): ViewAd {
        return awaitAdByPid(pid, ::requestSplashAdByPid)
    }
}
