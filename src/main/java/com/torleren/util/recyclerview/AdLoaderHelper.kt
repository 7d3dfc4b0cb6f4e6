package com.torleren.util.recyclerview

import android.content.Context
import com.torleren.bean.ViewAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.isAdIdAvailable
import com.torleren.lib_pangle.PangleAdManager

/**
 * Loads the ad of an ad id into the list behind [helper], at the position that the caller gives
 * once the ad has rendered.
 */
class AdLoaderHelper(private val context: Context, private val helper: LazyLoadHelper) {

    suspend fun load(positionProvider: () -> Int, adId: String?) {
        val ad = requestListAd(context, adId) ?: return
        helper.insertAd(positionProvider(), ad)
    }
}

/** The rendered ad of [adId], or null while ads are off, the id is unusable or no ad comes. */
suspend fun requestListAd(context: Context, adId: String?): ViewAd? {
    if (adId == null || !adId.isAdIdAvailable || !PangleAdManager.isEnabled) return null
    return PangleAdManager.awaitLoader(context).requestBannerExpressAdSync(adId)?.awaitRenderSuccess()
}
