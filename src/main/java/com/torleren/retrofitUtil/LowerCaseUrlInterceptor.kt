/*
 * For API requests, lowercases the URL host with the default locale before the request proceeds.
 * Requests that are not API requests, or whose Retrofit service method carries NoLowerCase, pass
 * through unchanged.
 */
package com.torleren.retrofitUtil

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.util.Locale

/**
 * 将Url中的经过编码的域名变成小写。
 */
class LowerCaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!ApiHelper.isApiRequest(request))
            return chain.proceed(request)


        //需要检测tag，可能是使用okhttp+gson写的，不走Retrofit
        val invocation = request.tag(Invocation::class.java)
        // A request built without Retrofit has no Invocation tag, so this is false and its host is
        // lowercased.
        val noLowerCase = invocation?.method()?.getAnnotation(NoLowerCase::class.java) != null
        if (noLowerCase)
            return chain.proceed(request)

        val httpUrl = request.url
        val host = httpUrl.host.lowercase(Locale.getDefault())
        val newUrl = httpUrl.newBuilder().host(host).build()
        return chain.proceed(
            request.newBuilder()
                .url(newUrl).build()
        )
    }
}
