/*
 * Turns a Retrofit call that returns NetResult into a LocalResult inside a coroutine, then lets
 * callers act on that result. awaitToLocalResult awaits the call and maps the server status to
 * Success, Error or an ARouter navigation. It maps network and parsing exceptions to Error with a
 * localized message. awaitData, handleError and startIntent consume a LocalResult: they return its
 * content, or carry out its side effect and return null. Toasts, strings and activity starts take
 * their context from an AndroidContextElement in the coroutine context; without one, strings are
 * null and context-dependent steps get null or are skipped.
 */
package com.torleren.retrofitUtil

import android.content.Context
import androidx.annotation.StringRes
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonSyntaxException
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.LocalResult
import com.torleren.bean.result.NetResult
import com.torleren.lib_base.R
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.AndroidContextElement
import com.torleren.retrofitUtil.exception.ApiException
import org.json.JSONException
import retrofit2.Call
import retrofit2.await
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.coroutineContext

private const val TAG = "KW_" + "LocalResult"

/**
 * Status checks run in the order shown. A SUCCESS_CODE response with null content still becomes an
 * Error, so Success always holds a non-null value. An unmatched status with an empty message
 * yields an Error whose text carries the status code.
 */
suspend fun <T> Call<NetResult<T>>.awaitToLocalResult(): LocalResult<T> {
    return try {
        val result = await()

        when {
            result.status == NetResult.NEED_LOGIN -> {
                // Login starts only when the coroutine carries a context. The ARouter result to
                // the login route is returned either way.
                coroutineContext[AndroidContextElement]?.context?.let {
                    ServiceLocator.userManager.login(it, {
                        onLoginDone(it)
                    })
                }
                LocalResult.ARouter(ARouter.getInstance().build("/user/loginImpl"))
            }
            result.status == NetResult.NEED_BIND_MOBILE -> {
                LocalResult.ARouter(ARouter.getInstance().build("/user/bindMobile"))
            }
            result.status == NetResult.MAST_BIND_MOBILE -> {
                LocalResult.Error(ApiException(result))
            }
            result.status == NetResult.SUCCESS_CODE -> {
                result.content?.let {
                    LocalResult.Success(it)
                } ?: run {
                    LogDispatcher.warn(TAG, "awaitToLocalResult: 空内容")
                    LocalResult.Error(ApiException(result))
                }
            }
            else -> {
                if (result.message.isNullOrEmpty()) {
                    LocalResult.Error("请求失败，错误代码：${result.status}", ApiException(result))
                } else {
                    LocalResult.Error("请求失败：${result.message}", ApiException(result))
                }
            }
        }
    } catch (e: CancellationException) {
        LogDispatcher.debug(TAG, "awaitToLocalResult: 协程任务被取消 ${coroutineContext[AndroidContextElement]} ${e.message}", e)
        // Rethrown so coroutine cancellation propagates; otherwise the Throwable branch below
        // would turn cancellation into an Error.
        throw e
    } catch (e: SocketTimeoutException) {
        LogDispatcher.warn(TAG, "awaitToLocalResult: 请求超时 ${e.message}", e)
        e.createErrorResult(R.string.toast_SocketTimeoutException)
    } catch (e: UnknownHostException) {
        LogDispatcher.warn(TAG, "awaitToLocalResult: 网络错误 ${e.message}", e)
        e.createErrorResult(R.string.toast_UnknownHostException)
    } catch (e: SSLHandshakeException) {
        // Handshake failures reuse the unknown-host message.
        LogDispatcher.warn(TAG, "awaitToLocalResult: 网络错误 ${e.message}", e)
        e.createErrorResult(R.string.toast_UnknownHostException)
    } catch (e: JsonSyntaxException) {
        LogDispatcher.warn(TAG, "awaitToLocalResult: 解析数据失败 ${e.message}", e)
        e.createErrorResult(R.string.toast_JsonSyntaxException)
    } catch (e: JSONException) {
        LogDispatcher.warn(TAG, "awaitToLocalResult: 解析数据失败 ${e.message}", e)
        e.createErrorResult(R.string.toast_JsonSyntaxException)
    } catch (e: Throwable) {
        LogDispatcher.warn(TAG, "awaitToLocalResult: ${e.message}", e)
        // This catch-all is last and builds an Error without a message, so showError falls back to
        // ToastUtil.showError with the exception.
        LocalResult.Error(e)
    }
}

/**
 * The message is null when the coroutine has no context. showError then shows the exception
 * instead of text.
 */
private suspend fun <T> Throwable.createErrorResult(@StringRes message: Int): LocalResult.Error<T> =
    LocalResult.Error(coroutineContext[AndroidContextElement]?.context?.getString(message), this)

private fun onLoginDone(loggedIn: Boolean?) {
}

/**
 * Only Success yields a value. Every other case performs its side effect (toast, route navigation,
 * activity start) and returns null, so null tells the caller to stop.
 */
suspend fun <T> LocalResult<T>.awaitData(): T? {
    return when (this) {
        is LocalResult.Success -> {
            return content
        }
        is LocalResult.Error -> {
            handleError()
            null
        }
        is LocalResult.ARouter -> {
            postcard.navigation()
            null
        }
        is LocalResult.AIntent -> {
            startIntent()
            null
        }
    }
}

suspend fun <T> LocalResult.Error<T>.handleError() {
    showError(this, coroutineContext[AndroidContextElement]?.context)
}

/**
 * An ApiException whose shouldShow() is false stays silent. Otherwise a non-blank message is shown
 * in preference to the exception.
 */
fun <T> showError(e: LocalResult.Error<T>, context: Context?) {
    val message = e.message
    val exception = e.exception
    if (exception is ApiException && !exception.shouldShow()) {
        return
    }
    if (!message.isNullOrBlank()) {
        ToastUtil.show(context, message)
    } else {
        ToastUtil.showError(context, exception)
    }
}

suspend fun <T> LocalResult.AIntent<T>.startIntent() {
    coroutineContext[AndroidContextElement]?.context?.startActivity(intent)
}
