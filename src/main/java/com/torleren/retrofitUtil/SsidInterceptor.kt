/*
 * For API and old API requests made while the user has both a non-blank ssid and a non-blank old
 * ssid, adds the ssid as a query parameter and the old ssid as an "ssid" header. A request whose
 * URL already has a non-blank ssid query is sent as it is.
 */
package com.torleren.retrofitUtil

import com.torleren.base.app.ServiceLocator
import com.torleren.module.UserHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor - Ssid拦截器。
 *
 * 若用户处于登录状态(ssid与旧ssid都不为空)，且Url中还没有ssid：
 * 1. 在Query中加入 `ssid`
 * 2. 在Header `ssid` 中加入旧ssid
 */
internal class SsidInterceptor : Interceptor {
    internal companion object {
        internal const val SSID_KEY = "ssid"
    }

    /**
     * Lazy, so the user holder is read from ServiceLocator on the first request this interceptor
     * handles rather than at construction.
     */
    private val userHolderLazy: UserHolder by lazy {
        ServiceLocator.userHolder
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!ApiHelper.isApiRequest(chain.request()) && !ApiHelper.isOldApiRequest(chain.request()))
            return chain.proceed(chain.request())

        val ssid = userHolderLazy.ssid
        val ssidOld = userHolderLazy.oldSsid

        if (ssid.isNullOrBlank() || ssidOld.isNullOrBlank())
            return chain.proceed(chain.request())


        val request = chain.request()

        val currentSsid = request.url.queryParameter(SSID_KEY)
        // An ssid already in the URL is neither replaced nor given the old-ssid header.
        if (currentSsid.isNullOrBlank()) {
            val httpUrl = request.url.newBuilder().setQueryParameter(SSID_KEY, ssid).build()

            // addHeader appends, so an "ssid" header already on the request is kept alongside the
            // new one.
            return chain.proceed(
                request.newBuilder().addHeader(SSID_KEY, ssidOld).url(httpUrl).build()
            )
        }
        return chain.proceed(request)
    }
}
