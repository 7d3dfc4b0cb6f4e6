package com.torleren.lib_pangle

import com.torleren.bean.ViewAd

/**
 * Stand-in for the Pangle ad SDK's requests (an ad service, not rebuilt): every request answers
 * that there is no ad.
 */
class PangleAdRequester {

    suspend fun requestBannerExpressAdSync(adId: String): ViewAd? = null

    suspend fun requestInteractionAdSync(adId: String): ViewAd? = null
}
