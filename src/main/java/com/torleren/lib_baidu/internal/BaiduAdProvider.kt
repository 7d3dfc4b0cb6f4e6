/*
 * Fetches one Baidu native ad per placement id over HTTP. requestAd posts the JSON built by
 * BaiduBidRequestBuilder and parses the reply with the shared Gson. It wraps the first bid in a
 * NativeAd only when status is 0. A blank pid, a failed call or a parse error yields null rather
 * than an exception.
 */
package com.torleren.lib_baidu.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.AdBaidu
import com.torleren.bean.AdBaiduInfo
import com.torleren.bean.NativeAd
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.BitFlags
import com.torleren.util.LogDispatcher
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class BaiduAdProvider(context: Context) : NativeAdLoader<AdBaiduInfo>() {

    /**
     * Derived from the shared client so it keeps that client's settings, but with retries off and
     * a 15-second connect timeout.
     */
    private val client: OkHttpClient by lazy {
        AdSdk.httpClient.newBuilder()
            .retryOnConnectionFailure(false)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    private val url = "https://pandora.xiaodutv.com?sspid=YOUR_SSP_ID&test=1".toHttpUrl()

    private val requestBuilder = BaiduBidRequestBuilder(context)

    /**
     * OKHttp 解析获得百度广告结果
     */
    private fun Response.parseAdResponse(): AdBaidu? {
        // A non-2xx response or a missing body gives null, and requestAd then returns null.
        return if (!isSuccessful) null else body?.let {
            AdSdk.gson.fromJson(it.charStream(), AdBaidu::class.java)
        }
    }

    override suspend fun requestAd(adTypeIfSdkAd: Int, pid: String): NativeAd<AdBaiduInfo>? {
        if (pid.isBlank()) return null
        val request = Request.Builder()
            .url(this.url)
            .post(BitFlags(requestBuilder.buildRequest(pid)))
            .build()

        return try {

            // Tags socket traffic from this thread for TrafficStats. The finally block clears the
            // tag so it does not stick to later work on the same thread.
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())

            // The call blocks, and use closes the response after parsing. An empty bid list throws
            // on bid[0], and the catch below turns that into null.
            client.newCall(request)
                .execute()
                .use { it.parseAdResponse() }
                ?.takeIf { it.status == 0 }
                ?.run { NativeAd(bid[0]) }

        } catch (e: Throwable) {
            LogDispatcher.info(TAG, "requestAdByPid: $pid", e)
            null
        } finally {
            TrafficStats.clearThreadStatsTag()
        }
    }

    companion object {
        private const val TAG = "KW_BaiduAdProvider"
    }

}
