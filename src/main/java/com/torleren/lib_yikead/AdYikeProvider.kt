/*
 * Singleton that plugs this ad source into the shared registry. It exposes the network loader, the
 * tracker and the click callback as the three roles the base provider asks for, and register must
 * run before the registry can route AdYikeInfo to it.
 */
package com.torleren.lib_yikead

import com.torleren.lib_ad.AdProviderRegistry
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.AdProvider
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.AdLoader
import com.torleren.lib_yikead.internal.AdYikeClickCallback
import com.torleren.lib_yikead.internal.AdYikeClickTracker
import com.torleren.lib_yikead.internal.AdYikeNetProvider

object AdYikeProvider : AdProvider<AdYikeInfo>() {

    /**
     * Deferred so that AdSdk's context is read only on first use of factory, not when the object
     * initialises.
     */
    private val lazyAdLoader = lazy { AdYikeNetProvider(AdSdk.instance.appContext) }

    override val factory: AdLoader<AdYikeInfo>
        get() = lazyAdLoader.value

    private val adClickTracker = AdYikeClickTracker()

    override val adapter: AdYikeClickTracker
        get() = adClickTracker

    private val adClickCallback = AdYikeClickCallback()

    override val loader: AdYikeClickCallback
        get() = adClickCallback

    fun register() {
        // Keyed by the AdYikeInfo class, with 5 passed through as given.
        AdProviderRegistry.register(AdYikeInfo::class.java, 5, this)
    }
}
