package com.torleren.util

/** An SDK's app id with its key and secret, as the SDK's console gives them. */
data class AppIdSecret(
    val appId: String,
    val appKey: String,
    val appSecret: String,
)

/** The analytics SDK's project id. */
data class AnalyticsKeys(val projectId: String)

/** A lite third-party login: app key, secret and the redirect url registered with it. */
data class ThirdLiteLoginConfig(
    val appKey: String,
    val appSecret: String,
    val redirectUrl: String,
)

/** A push or live service's account: code, key and secret. */
class PushConfig(private val code: String, private val key: String, private val secret: String) {
    fun apiCode(): String = code
    fun apiKey(): String = key
    fun apiSecret(): String = secret
}
