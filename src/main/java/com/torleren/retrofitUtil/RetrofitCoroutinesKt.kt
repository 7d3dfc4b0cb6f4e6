/*
 * Extension functions that turn a Retrofit Call of NetResult into coroutine results, each handling
 * failure its own way. awaitResultOrNull reports an exception through NetApiUtil.handleError,
 * using the Context held by the coroutine's AndroidContextElement, and then returns null.
 * awaitContent lets failures propagate, and awaitSuccess reduces the result to a Boolean. The
 * deprecated blocking versions run execute on the calling thread.
 */
package com.torleren.retrofitUtil

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.result.NetResult
import com.torleren.util.kotlin.coroutines.AndroidContextElement
import java.io.IOException
import kotlin.coroutines.coroutineContext
import retrofit2.Call
import retrofit2.await

/**
 * 如果有网络错误，则返回null
 */
suspend fun <T> Call<NetResult<T>>.awaitResultOrNull(): NetResult<T>? =
    try {
        await()
    } catch (e: Exception) {
        // The context is null when the coroutine carries no AndroidContextElement.
        NetApiUtil.handleError(
            coroutineContext[AndroidContextElement.Key]?.context,
            e
        )
        null
    }

/**
 * 获取正确的请求数据
 */
suspend fun <T> Call<NetResult<T>>.awaitLocalResult(): T? = awaitToLocalResult().awaitData()

/**
 * 获取正确的请求结果，否则抛出请求错误
 */
@Throws(RuntimeException::class)
suspend fun <T> Call<NetResult<T>>.awaitContent(): T {
    // 挂起点
    val result = await()
    NetApiUtil.checkResult(result)

    // The !! throws NullPointerException if checkResult returned normally but content is null.
    return result.content!!
}

/**
 * 不应在新代码中使用
 */
@Deprecated(message = "使用基于协程的请求结果获取")
@Throws(IOException::class)
fun <T> Call<T>.executeWithTrafficStats() =
    try {
        // 以时间戳作为流量统计TAG
        TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
        execute().body()
    } finally {
        // This runs in finally so the thread's stats tag is cleared even when execute throws.
        TrafficStats.clearThreadStatsTag()
    }

/**
 * 不应在新代码中使用
 */
@Deprecated(message = "使用基于协程的请求结果获取")
fun <T> Call<NetResult<T>>.awaitBody(context: Context? = null): T? =
    try {
        executeWithTrafficStats().getContentOrToast(context)
    } catch (e: Exception) {
        NetApiUtil.handleError(context, e)
        null
    }


/**
 * 获取是否获取成功
 */
suspend fun <T> Call<NetResult<T>>.awaitSuccess(): Boolean {
    val result = awaitResultOrNull()
    showRequestError(result, coroutineContext[AndroidContextElement.Key]?.context)
    // False both when the request threw (result is null) and when the server reported no success.
    return result != null && result.requestSuccess()
}
