package com.torleren.util.recyclerview

import android.content.Context
import com.torleren.bean.ViewAd

/** Loads the ads of a list and hands each one to [renderer], which shows it in the list. */
open class BindingHolder(private val context: Context, private val renderer: BannerRenderer) {

    val adLoader = AdRequester(context)

    /** Loads the ad of [page] and puts it in the list at the place that [targetIndexProvider] gives then. */
    suspend fun insertAd(targetIndexProvider: () -> Int, page: String) {
        AdLoaderHelper(context, renderer).load(targetIndexProvider, page)
    }

    class AdRequester(private val context: Context) {
        /** The rendered ad of [adId], or null when none comes. */
        suspend fun awaitNativeExpressAd(adId: String): ViewAd? = requestListAd(context, adId)
    }
}
