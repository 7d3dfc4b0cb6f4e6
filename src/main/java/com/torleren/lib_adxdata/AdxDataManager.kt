/*
 * Holds the AdxData provider as a singleton. initialize stores the app id and registers this
 * object with AdProviderRegistry, and the factory builds an AdxDataProvider only on first access,
 * reading that id. initialize must therefore run before factory is first read.
 */
package com.torleren.lib_adxdata

import com.torleren.bean.AdxData
import com.torleren.lib_ad.AdProvider
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.AdLoader
import com.torleren.lib_adxdata.internal.AdxAdClickCallback
import com.torleren.lib_adxdata.internal.AdxDataProvider
import com.torleren.lib_adxdata.internal.AdxDownloadTracker
import com.torleren.lib_ad.AdProviderRegistry

object AdxDataManager : AdProvider<AdxData>() {

    /**
     * Read by ClientFactory; if factory is first accessed before initialize has set this, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appId: String

    override val factory: AdLoader<AdxData> by lazy(ClientFactory)
    override val adapter: AdxDownloadTracker = AdxDownloadTracker()
    override val loader: AdxAdClickCallback = AdxAdClickCallback()

    fun initialize(appId: String) {
        this.appId = appId
        AdProviderRegistry.register(
            AdxData::class.java,
            1,
            this
        )
    }

    private object ClientFactory : () -> AdxDataProvider {
        override fun invoke(): AdxDataProvider {
            return AdxDataProvider(AdSdk.appContext, appId)
        }
    }
}
