/*
 * Fetches one ad for a slot id over HTTP. requestAd posts the body built by AdRequestBuilder to
 * the configured ad url, parses the JSON reply with the SDK's Gson and wraps the bid object in a
 * NativeAd. Every failure path, from a blank slot to a network error, returns null instead of
 * throwing.
 */
package com.torleren.lib_yikead.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.AdYikeInfo
import com.torleren.bean.AdYikeNetResult
import com.torleren.bean.NativeAd
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.retrofitUtil.DebugSettings
import com.torleren.util.BitFlags
import com.torleren.util.LogDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class AdYikeNetProvider(context: Context) : NativeAdLoader<AdYikeInfo>() {

    /**
     * Derived from the SDK's shared client with newBuilder, so it keeps that client's pools and
     * settings except for turning off retry on connection failure and setting a 15 second read
     * timeout. It is built on the first request.
     */
    private val lazyHttpClient: Lazy<OkHttpClient> = lazy {
        AdSdk.instance.httpClient
            .newBuilder()
            .retryOnConnectionFailure(false)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    private val httpClient: OkHttpClient get() = lazyHttpClient.value

    /**
     * Parsed once at construction; toHttpUrl throws on a malformed url, so a bad setting fails
     * when this loader is created.
     */
    private val adUrl = DebugSettings.instance.yikeAdUrl.toHttpUrl()

    private val requestParams: AdRequestBuilder = AdRequestBuilder(context)

    private fun parseResponse(response: Response): AdYikeNetResult? =
        if (!response.isSuccessful) null else response.body?.let {
            AdSdk.instance.gson.fromJson(it.charStream(), AdYikeNetResult::class.java)
        }

    override suspend fun requestAd(adTypeIfSdkAd: Int, adSlotID: String): NativeAd<AdYikeInfo>? {
        if (adSlotID.isBlank()) return null
        val request = Request.Builder()
            .url(adUrl)
            .post(BitFlags(requestParams.buildRequest(adSlotID)))
            .build()
        return try {
            // Tags the thread for traffic accounting with the current time cut down to an Int; the
            // finally block clears the tag on every exit.
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
            // execute blocks the calling thread, and use closes the response after parsing whether
            // or not parsing succeeds.
            val netBean = httpClient.newCall(request).execute().use(::parseResponse)
            // The HTTP call must succeed and the JSON code field must equal 200; a null data or
            // bidObject also gives null.
            if (netBean != null && netBean.code == 200) {
                netBean.data?.run {
                    bidObject?.run(::NativeAd)
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            // Any Throwable, including Gson parse errors, is logged with the slot id and turned
            // into null.
            LogDispatcher.info(TAG, "requestAdByPid: $adSlotID", e)
            null
        } finally {
            TrafficStats.clearThreadStatsTag()
        }
    }

    companion object {
        private const val TAG: String = "KW_YikeAdProvider"
    }
}
