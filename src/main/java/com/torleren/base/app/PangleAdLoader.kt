/*
 * Looks up an ad id from the launcher API by type and turns it into a ViewAd through a requester
 * function chosen by the caller, such as bannerRequest or interactionRequest. requestAdByType and
 * fetchAdId return null while PangleAdManager is disabled. requestCouponAd only reaches that check
 * in its ad-id branch, so it can still return a GiftViewAd built from the response. startTypeAsync
 * begins fetching an id in the given scope and returns the Deferred.
 */
package com.torleren.base.app

import android.content.Context
import android.util.SparseIntArray
import androidx.annotation.IntRange
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.torleren.lib_pangle.PangleAdManager
import com.torleren.lib_pangle.PangleAdRequester
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.ad.GiftViewAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 广告加载类
 */
object PangleAdLoader {

    private fun SparseIntArray.getAndIncrement(key: Int, defaultValue: Int): Int {
        val result = if (indexOfKey(key) >= 0) this[key] else defaultValue
        put(key, result + 1)
        return result
    }

    /**
     * 请求广告
     */
    private suspend fun requestAd(
        context: Context,
        adid: String?,
        requestType: suspend (PangleAdRequester, adid: String) -> ViewAd?
    ): ViewAd? {
        if (!PangleAdManager.isEnabled) {
            return null
        }
        // Null ids, or ids that fail isAdIdAvailable, stop here before the loader is awaited.
        if (adid == null || !adid.isAdIdAvailable) {
            return null
        }
        val adLoader = PangleAdManager.awaitLoader(context)
        //监听请求回调
        return requestType(adLoader, adid)
    }

    /**
     * @param type 广告类型
     */
    suspend fun requestAdByType(
        context: Context,
        @IntRange(from = 1, to = 7) type: Int,
        requestType: suspend (PangleAdRequester, adId: String) -> ViewAd?
    ): ViewAd? {
        if (!PangleAdManager.isEnabled) {
            return null
        }
        // A null local result from insertScreen ends the request; otherwise the returned string is
        // used as the ad id.
        val response = ServiceLocator.launcherApi.insertScreen(type).awaitLocalResult() ?: return null
        return requestAd(context, response, requestType)
    }

    /**
     * 加载优惠通知的广告
     */
    suspend fun requestCouponAd(
        context: Context,
        @IntRange(from = 1, to = 6) type: Int,
        requestType: suspend (PangleAdRequester, adId: String) -> ViewAd?
    ): ViewAd? {
        val response = ServiceLocator.launcherApi.fetchCouponNotify(type).awaitLocalResult() ?: return null
        // With ad_type 2, the response's aid goes through requestAd; any other type needs a
        // non-blank img to build a GiftViewAd.
        if (response.ad_type == 2) {
            return requestAd(context, response.aid, requestType)
        }
        if (response.img.isNullOrBlank()) {
            return null
        }
        return GiftViewAd(context, response)
    }

    val bannerRequest: suspend (PangleAdRequester, String) -> ViewAd? =
        PangleAdRequester::requestBannerExpressAdSync

    val interactionRequest: suspend (PangleAdRequester, String) -> ViewAd? =
        PangleAdRequester::requestInteractionAdSync

    /**
     * 预加载广告id。
     */
    fun startTypeAsync(scope: CoroutineScope, @IntRange(from = 1, to = 7) type: Int): Deferred<String?> {
        val deferred = scope.async { fetchAdId(type) }
        deferred.start()
        return deferred
    }

    suspend fun fetchAdId(@IntRange(from = 1, to = 7) type: Int): String? {
        if (!PangleAdManager.isEnabled) {
            return null
        }
        return ServiceLocator.launcherApi.fetchDataFlow(type).awaitLocalResult()
    }
}
