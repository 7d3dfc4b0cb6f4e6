/*
 * Adds the device's default WebView user agent as a User-Agent header to each OkHttp request.
 */
package com.torleren.lib_ad.internal

import android.content.Context
import android.webkit.WebSettings
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 拦截器，添加UA
 */
class UserAgentInterceptor(context: Context) : Interceptor {
    private val userAgent: String = WebSettings.getDefaultUserAgent(context)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already has a User-Agent ends up with two.
        return chain.proceed(chain.request().newBuilder().addHeader("User-Agent", userAgent).build())
    }
}
