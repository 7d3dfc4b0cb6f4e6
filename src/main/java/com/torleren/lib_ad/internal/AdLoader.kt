/*
 * Wraps a subclass's suspending requestAd in callback, suspend and Deferred entry points. Requests
 * run on the IO dispatcher, and callbacks run on the Main dispatcher through AppCoroutineScope.
 */
package com.torleren.lib_ad.internal

import com.torleren.bean.ViewAd
import com.torleren.lib_ad.AdLoader as IAdLoader
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 广告加载实现
 */
abstract class AdLoader<T> : IAdLoader<T> {
    /**
     * 获取广告数据
     */
    abstract suspend fun requestAd(adType: Int, pid: String): ViewAd?

    override fun loadAdCallback(adType: Int, pid: String, block: (ViewAd?) -> Unit) {
        AppCoroutineScope.launch(Dispatchers.Main) { block(loadAd(adType, pid)) }
    }

    override fun loadAdsWithCallback(adType: Int, pids: Array<out String>, block: (List<ViewAd>) -> Unit) {
        // The spread operator passes the array on as the vararg that loadAds takes.
        AppCoroutineScope.launch(Dispatchers.Main) { block(loadAds(adType, *pids)) }
    }

    /**
     * 并发获取广告数据, 结果按[pids]的顺序排列.
     */
    override suspend fun loadAds(adType: Int, vararg pids: String): List<ViewAd> = withContext(Dispatchers.IO) {
        // Every request is started before any await, so they overlap. Awaiting in list order keeps
        // the pids order, and mapNotNull drops null results. For example, with three pids where
        // the second returns null, the result holds two ads.
        pids.map { pid -> async(Dispatchers.IO) { requestAd(adType, pid) } }.mapNotNull { it.await() }
    }

    override suspend fun loadAd(adType: Int, pid: String): ViewAd? = withContext(Dispatchers.IO) { requestAd(adType, pid) }

    /**
     * The Deferred belongs to AppCoroutineScope, not the caller's scope, so cancelling the caller
     * does not cancel it.
     */
    override suspend fun loadAdsAsync(adType: Int, pids: Array<out String>): Deferred<List<ViewAd>> =
        AppCoroutineScope.async { loadAds(adType, *pids) }.apply { start() }

}
