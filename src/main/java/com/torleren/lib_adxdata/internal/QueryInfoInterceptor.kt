/*
 * Appends every entry of the provider's map to the request URL as query parameters, then sends the
 * rebuilt request on down the chain.
 */
package com.torleren.lib_adxdata.internal

import androidx.collection.SimpleArrayMap
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ADX请求拦截器。
 */
internal class QueryInfoInterceptor(
    private val queryInfoProvider: () -> SimpleArrayMap<String, String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 把query_info追加到请求地址的查询参数里。
        val newUrl = request.url.newBuilder().apply {
            // The provider is invoked again for each request, so a refreshed map takes effect from
            // the next call.
            queryInfoProvider.invoke().run {
                repeat(size()) { index ->
                    addQueryParameter(keyAt(index), valueAt(index))
                }
            }
        }.build()
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
