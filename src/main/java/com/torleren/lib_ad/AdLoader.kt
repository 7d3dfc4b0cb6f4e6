/*
 * Contract for loading ads by ad id and ad type, with results as ViewAd objects returned by
 * suspend calls, wrapped in a Deferred, or passed to a callback.
 */
package com.torleren.lib_ad

import com.torleren.bean.ViewAd
import kotlinx.coroutines.Deferred

/**
 * 广告加载器。
 */
interface AdLoader<T> {
    /**
     * 定义广告的类型
     */
    companion object AdType {
        /**
         * These ints are the values expected for adTypeIfSdkAd in every method below; nothing in
         * the interface checks them.
         */
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5
    }

    /**
     * 加载单个广告
     *
     * @param adTypeIfSdkAd 广告类型见[AdType.TYPE_ONE]~[AdType.TYPE_FIVE]等等
     * @param pid 广告id
     */
    suspend fun loadAd(adTypeIfSdkAd: Int, pid: String): ViewAd?

    /**
     * 同loadAds(adTypeIfSdkAd, pids) 只不过返回Deferred
     */
    suspend fun loadAdsAsync(adTypeIfSdkAd: Int, vararg pids: String): Deferred<List<ViewAd>?>
    /**
     * 加载多个广告
     */
    suspend fun loadAds(adTypeIfSdkAd: Int, vararg pids: String): List<ViewAd>?
    /**
     * 加载单个广告，结果通过callback返回
     */
    fun loadAdCallback(adTypeIfSdkAd: Int, pid: String, callback: (viewAdData: ViewAd?) -> Unit)
    /**
     * 加载多个广告，结果通过callback返回
     */
    fun loadAdsWithCallback(adTypeIfSdkAd: Int, vararg pids: String, callback: (List<ViewAd>) -> Unit)
}
