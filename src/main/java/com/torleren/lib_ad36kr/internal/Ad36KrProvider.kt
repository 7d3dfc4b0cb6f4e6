package com.torleren.lib_ad36kr.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.Ad36Kr
import com.torleren.bean.NativeAd
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.JsonRequestBody
import com.torleren.util.LogDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class Ad36KrProvider(
    context: Context,
    appKey: String,
    appToken: String,
) : NativeAdLoader<Ad36Kr>() {

    /**
     * Built on the first request from the shared client. Redirects are not followed, so a 3xx
     * counts as unsuccessful and yields no ad.
     */
    private val httpClientLazy = lazy {
        AdSdk.httpClient.newBuilder()
            .followRedirects(false)
            .connectTimeout(15, TimeUnit.SECONDS) // 设置连接超时时间
            .addInterceptor(VersionHeaderInterceptor())
            .build()
    }

    private val httpClient: OkHttpClient
        get() = httpClientLazy.value

    private val endpoint = "https://ssp.api.swift99.cn/req/index".toHttpUrl()

    private val requestBuilder = DeviceParamsBuilder(context, appKey, appToken)

    companion object {
        private const val TAG = "KW_Ad36KrProvider"
    }

    /**
     * A non-2xx status or a missing body gives null. A malformed body throws, and requestAd
     * catches it.
     */
    private fun parseAd(response: Response): Ad36Kr? {
        if (!response.isSuccessful) return null
        return response.body?.let { AdSdk.gson.fromJson(it.charStream(), Ad36Kr::class.java) }
    }

    override suspend fun requestAd(
        adTypeIfSdkAd: Int,
        pid: String
    ): NativeAd<Ad36Kr>? {
        // A blank pid returns null without any network call.
        return if (pid.isBlank()) {
            null
        } else {
            val request = Request.Builder()
                .url(endpoint)
                .post(
                    JsonRequestBody(
                        requestBuilder.buildRequest(
                            pid = pid,
                            width = 1080,
                            height = 1080,
                        )
                    )
                ).build()
            var nativeAd: NativeAd<Ad36Kr>? = null
            try {
                // The current time, truncated to Int, tags this thread's socket traffic. It is
                // cleared in finally so the tag does not stay on the thread.
                TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
                // This is a blocking call. use() closes the body, and only a parsed response with
                // rc == 200 becomes an ad. Any exception is logged and yields null.
                nativeAd = httpClient.newCall(request)
                    .execute()
                    .use { response ->
                        parseAd(
                            response
                        )
                    }
                    ?.takeIf { it.rc == 200 }
                    ?.let(::NativeAd)
            } catch (e: Throwable) {
                LogDispatcher.info(TAG, "requestAdByPid: $pid", e)
            } finally {
                TrafficStats.clearThreadStatsTag()
            }
            nativeAd
        }
    }

}
