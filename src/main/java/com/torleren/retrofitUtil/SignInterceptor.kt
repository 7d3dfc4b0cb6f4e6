/*
 * Signs API requests by adding timestamp, nonce and sign query parameters to the URL. intercept
 * gathers form or multipart fields into an insertion-ordered map. signUri then adds the timestamp,
 * the nonce and the existing query parameters before asking SignUtils for the signature. Requests
 * that ApiHelper does not recognize pass through unchanged.
 */
package com.torleren.retrofitUtil

import io.michaelrocks.paranoid.Obfuscate
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import sign.SignUtils

/**
 * 请求签名
 */
class SignInterceptor : Interceptor {
    @Obfuscate
    companion object {
        const val TIMESTAMP = "timestamp"
        const val NONCE = "nonce"
        const val SIGN = "sign"

        @JvmStatic
        fun signUri(uri: HttpUrl, params: MutableMap<String, String>): HttpUrl {
            val timestamp = System.currentTimeMillis().toString()
            val signUtils = SignUtils
            val nonce = signUtils.nonce().toString()
            params[TIMESTAMP] = timestamp
            params[NONCE] = nonce
            uri.queryToMap().forEach { (name, value) -> params[name] = value.orEmpty() }
            val sign = signUtils.sign(params)
            // Only these three parameters are appended to the URL; the body is forwarded
            // unchanged.
            return uri.newBuilder().addQueryParameter(TIMESTAMP, timestamp).addQueryParameter(NONCE, nonce).addQueryParameter(SIGN, sign).build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!ApiHelper.isApiRequest(request)) {
            return chain.proceed(request)
        }

        val paramsMap = LinkedHashMap<String, String>()
        // Other body types, or no body, add nothing, so only the timestamp, nonce and URL
        // parameters are signed.
        when (val body = request.body) {
            is FormBody -> body.headersToMap(paramsMap)
            is MultipartBody -> body.multipartToMap(paramsMap)
        }

        val signedUrl = signUri(request.url, paramsMap)
        request = request.newBuilder().url(signedUrl).build()
        return chain.proceed(request)
    }
}
