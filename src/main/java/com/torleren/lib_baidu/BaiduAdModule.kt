/*
 * Singleton AdProvider for AdBaiduInfo. It exposes a lazily created BaiduAdProvider as its
 * factory, a BaiduTrackingHandler as its adapter and a BaiduAdClickCallback as its loader; the
 * last two are created once along with the object.
 */
package com.torleren.lib_baidu

import com.torleren.lib_ad.AdProviderRegistry
import com.torleren.bean.AdBaiduInfo
import com.torleren.lib_ad.AdProvider
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.internal.AdLoader
import com.torleren.lib_baidu.internal.BaiduAdClickCallback
import com.torleren.lib_baidu.internal.BaiduAdProvider
import com.torleren.lib_baidu.internal.BaiduTrackingHandler

object BaiduAdModule : AdProvider<AdBaiduInfo>() {

    /**
     * Created on the first read of factory, so AdSdk.appContext is read at that moment rather than
     * when the object loads; later reads reuse the same instance.
     */
    private val BaiduClientLazy = lazy { BaiduAdProvider(AdSdk.appContext) }

    private val trackingHandler: BaiduTrackingHandler =
        BaiduTrackingHandler()

    override val factory: AdLoader<AdBaiduInfo> get() = BaiduClientLazy.value

    override val adapter: BaiduTrackingHandler get() = trackingHandler

    private val reporter: BaiduAdClickCallback =
        BaiduAdClickCallback()

    override val loader: BaiduAdClickCallback get() = reporter

    fun register() {
        // Registers this object with AdProviderRegistry for AdBaiduInfo under code 4. The tracking handler
        // and click callback are single shared instances.
        AdProviderRegistry.register(AdBaiduInfo::class.java, 4, this)
    }

}
