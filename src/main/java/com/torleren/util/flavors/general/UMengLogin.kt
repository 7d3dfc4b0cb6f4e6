/*
 * Wraps a third-party OAuth login as a plain callback, a Flow, a Channel and a suspend call. login
 * checks platform support, runs the OAuth verification through LoginUMAuthListener, and reads
 * openId and accessToken from the returned map with getValue. loginByFlow and loginBySuspend call
 * login directly, and loginByChannel drains loginByFlow. Failed, cancelled or unsupported logins
 * reach callers as nulls, an empty flow or an exception.
 */
package com.torleren.util.flavors.general

import com.torleren.socialSdk.SocialAuthCallback
import android.app.Activity
import com.torleren.base.app.ServiceLocator
import com.torleren.socialSdk.SharePlatform
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 友盟第三方登录封装
 */
object UMengLogin {

    /**
     * Fetched once, when the object is first used, and shared by every login call.
     */
    private val uMengOauth = ServiceLocator.getLibCore()

    /**
     * 登录
     * @param activity Activity
     * @param platform SharePlatform
     * @param callback Function2<String?, String?, Unit> openId, accessToken
     */
    fun login(activity: Activity, platform: SharePlatform, callback: (String?, String?) -> Unit) {

        // Unsupported platforms get (null, null) synchronously, before any OAuth call, so the flow
        // wrapper completes without a value.
        if (!uMengOauth.isSupported(activity, platform)) { // 不支持时直接回调空值
            callback(null, null)
            return
        }

        // 登录委托
        uMengOauth.doOauthVerify(
            activity,
            platform,
            LoginUMAuthListener { map: Map<String, String>? ->
                val openId = map?.getValue("uid", "openid", "unionid")
                // A null map, from an error or a cancel, leaves both values null.
                val accessToken = map?.getValue("accesstoken", "access_token", "accessToken")
                callback(openId, accessToken)
            }
        )

    }

    /**
     * Adapts the SDK callback to one lambda: completion forwards the result map, while error and
     * cancel both forward null, so login cannot tell failure from cancellation.
     */
    @JvmInline
    value class LoginUMAuthListener(
        val callback: (Map<String, String>?) -> Unit
    ) : SocialAuthCallback {

        override fun onStart(platform: SharePlatform) {

        }

        override fun onComplete(
            platform: SharePlatform,
            action: Int,
            data: Map<String, String>?
        ) {
            callback(data)
        }

        override fun onError(platform: SharePlatform, action: Int, t: Throwable) {
            callback(null)
        }

        override fun onCancel(platform: SharePlatform, action: Int) {
            callback(null)
        }
    }

    /**
     * 按顺序取第一个非空的值
     * @param key Array<out String>
     * @return String?
     */
    private fun Map<String, String>.getValue(vararg key: String): String? {
        // Keys are tried in the given order, skipping absent or empty ones; e.g. {uid="",
        // openid="abc"} with keys uid, openid gives "abc". If nothing matches, the result is null.
        key.forEach { key ->
            if (containsKey(key) == true) {
                get(key)?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    return it
                }
            }
        }
        return null
    }

    /**
     *
     * @param context Activity
     * @param platform SharePlatform
     * @return Channel<Pair<String, String>>
     */
    suspend fun loginByChannel(context: Activity, platform: SharePlatform): Channel<Pair<String, String>> {
        // Unlimited capacity means send never suspends while waiting for a receiver.
        val channel = Channel<Pair<String, String>>(Channel.UNLIMITED)
        // collect suspends until the flow ends, so the returned channel is already closed. A
        // received pair stays buffered and can still be read.
        loginByFlow(context, platform).onCompletion {
            channel.close()
        }.collect {
            channel.send(it)
        }
        return channel
    }

    /**
     *
     * @param context Activity
     * @param platform SharePlatform
     */
    fun loginByFlow(
        context: Activity,
        platform: SharePlatform
    ): Flow<Pair<String, String>> = callbackFlow<Pair<String, String>> {
        // Emits a pair only when both values are present, and closes on every callback, so the
        // flow ends after the first result.
        login(context, platform) { openId, accessToken ->
            if (openId != null && accessToken != null) {
                offer(openId to accessToken)
            }
            close()
        }
        // Keeps the producer suspended until close() runs or the collector cancels.
        awaitClose()
    }

    /**
     *
     * @param context Activity
     * @param platform SharePlatform
     * @return Pair<String, String>
     */
    suspend fun loginBySuspend(
        context: Activity,
        platform: SharePlatform
    ) = suspendCancellableCoroutine<Pair<String, String>> { cont ->
        var lis: (String?, String?) -> Unit = { openId, accessToken ->
            if (openId.isNullOrBlank() || accessToken.isNullOrBlank()) {
                // This check is stricter than getValue: a whitespace-only token passes getValue
                // but fails here with an empty message.
                cont.resumeWithException(RuntimeException(""))
            } else {
                cont.resume(openId to accessToken)
            }
        }
        login(context, platform, lis)
        cont.invokeOnCancellation {
            lis = { _, _ -> }
        }
    }
}
