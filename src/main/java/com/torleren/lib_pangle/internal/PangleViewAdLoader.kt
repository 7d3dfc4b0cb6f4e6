/*
 * Loads Pangle view ads for the shared AdLoader contract: requestAd takes the Android context from
 * the calling coroutine, gets a loader from PangleAdLoader2 and suspends on the await call that
 * matches the numeric ad type.
 */
package com.torleren.lib_pangle.internal

import com.torleren.bean.AdPangle
import com.torleren.bean.ViewAd
import com.torleren.lib_ad.internal.AdLoader
import com.torleren.lib_pangle.PangleAdLoader2
import com.torleren.util.kotlin.coroutines.AndroidContextElement
import kotlin.coroutines.coroutineContext

internal object PangleViewAdLoader: AdLoader<AdPangle>() {
    override suspend fun requestAd(@AdType adTypeIfSdkAd: Int, pid: String): ViewAd? {
        // If the coroutine context has no AndroidContextElement, the request returns null instead
        // of failing.
        val context = coroutineContext[AndroidContextElement]?.context ?: return null
        val loader = PangleAdLoader2.requestLoader(context)
        // Codes 1 to 5 select native express, splash, interaction, banner express and draw ads;
        // any other code, such as 0, gives null.
        return when (adTypeIfSdkAd) {
            1 -> loader.awaitNativeExpressAd(pid)
            2 -> loader.awaitSplashAd(pid)
            3 -> loader.awaitInteractionAd(pid)
            4 -> loader.awaitBannerExpressAd(pid)
            5 -> loader.awaitExpressDrawAd(pid)
            else -> null
        }
    }
}
