/*
 * Fetches one AdxData ad per placement id from a fixed endpoint with OkHttp and wraps it in a
 * NativeAd. The HTTP client is built lazily on the first request, derived from the shared AdSdk
 * client. requestAd runs the call synchronously and hands the response to parseResponse. Every
 * failure path ends in null rather than a thrown exception.
 */
package com.torleren.lib_adxdata.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.AdxData
import com.torleren.bean.NativeAd
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.LogDispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class AdxDataProvider(context: Context, appId: String) : NativeAdLoader<AdxData>() {
    private val clientLazy = lazy(HttpClientFactory(context, appId))
    private val client: OkHttpClient
        get() = clientLazy.value

    private val endpoint: HttpUrl = "https://ssp.1rtb.com/client/req_ad".toHttpUrl()

    /**
     * newBuilder keeps the shared client's settings and pool but turns off retries, sets a 15
     * second connect timeout and adds a QueryInfoInterceptor built from the context and app id.
     */
    private class HttpClientFactory(private val context: Context, private val appId: String) :
        () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return AdSdk
                .httpClient
                .newBuilder()
                .retryOnConnectionFailure(false)
                .connectTimeout(
                    15,
                    TimeUnit.SECONDS
                )
                .addInterceptor(
                    QueryInfoInterceptor(
                        QueryInfoProvider(
                            context,
                            appId
                        )
                    )
                ).build()
        }
    }

    override suspend fun requestAd(adTypeIfSdkAd: Int, pid: String): NativeAd<AdxData>? {
        // A blank pid makes no request at all.
        if (pid.isBlank()) {
            return null
        }
        val url = endpoint.newBuilder().addQueryParameter(
            "pid",
            pid
        ).build()
        val build = Request.Builder().url(url).build()
        return try {
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
            // execute blocks the calling thread until the response arrives, and use closes the
            // response once parsing is done.
            val execute = client.newCall(build).execute()
            execute.use {
                parseResponse(execute)
            }
        } catch (e: Throwable) {
            // Any throwable, whether from the network or from JSON parsing, is logged and turned
            // into a null result.
            LogDispatcher.info(
                TAG,
                "requestAdByPid: $pid",
                e
            )
            null
        } finally {
            // Runs on success and on failure, so the tag set above never stays on the thread.
            TrafficStats.clearThreadStatsTag()
        }
    }

    private fun parseResponse(
        response: Response,
    ): NativeAd<AdxData>? {
        // A non-2xx status and a null body both give null; otherwise the body stream is parsed as
        // AdxData.
        if (!response.isSuccessful) {
            return null
        }
        return response.body?.let {
            AdSdk.gson.fromJson(
                it.charStream(),
                AdxData::class.java
            )
        }?.let { NativeAd(it) }
    }

    companion object {
        private const val TAG = "KW_AdxDataProvider"
    }
}
