package com.torleren.util.flavors

import android.app.Application
import androidx.preference.Preference
import com.torleren.util.AnalyticsKeys
import com.torleren.util.AppIdSecret
import com.torleren.util.AppSdkKeySet
import com.torleren.util.PushConfig
import com.torleren.util.ThirdLiteLoginConfig
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures

/**
 * The one product flavor the app is built with, seen through a single object: its SDK keys,
 * network, channel features and channel name. This build carries no SDK keys: every key is empty
 * and the optional SDKs (xiaomi, oppo, ire) are absent.
 */
object ProductFlavorsProxy {

    /** Bit of [BaseProductFlavors.getEnabledFeatures] that turns on GDPR-style consent. */
    private const val FEATURE_GDPR = 1

    private val flavors: BaseProductFlavors = object : BaseProductFlavors() {
        override fun getAppSdkKeySet(): AppSdkKeySet = AppSdkKeySet(
            umeng = AppIdSecret("", "", ""),
            umengOneKeyVerify = "",
            baidu = "",
            growingIO = AnalyticsKeys(""),
            ire = null,
            qq = AppIdSecret("", "", ""),
            weixin = AppIdSecret("", "", ""),
            sina = ThirdLiteLoginConfig("", "", ""),
            huawei = false,
            xiaomi = null,
            oppo = null,
            vivo = false,
            pangle = "",
            leCast = AppIdSecret("", "", ""),
            polyv = PushConfig("", "", ""),
        )

        /** The channels the app pays through: WeChat takes its app id and looks for the WeChat app. */
        override fun installApplicationImpl(application: Application) {
            WeixinChannelFlavorFeatures.init(application)
            AliChannelFlavorFeatures.init(application)
        }
    }

    val appSdkKeySet: AppSdkKeySet by lazy { flavors.appSdkKeySet }

    val network: NetworkFlavors
        get() = AppNetworkFlavors

    val channelFeature: ChannelFlavorFeaturesInterface by lazy { flavors.loadChannelFeature() }

    /** The channel the install came from; empty until [installApplication] has read it. */
    var channelName: String = ""
        private set

    val isEnableGDPR: Boolean
        get() = flavors.enabledFeatures and FEATURE_GDPR != 0

    /** Reads the channel, checks the flavor's config and starts its channel features. */
    fun installApplication(application: Application) {
        channelName = flavors.loadChannelName(application).orEmpty()
        flavors.checkConfig(application)
        flavors.installApplicationImpl(application)
        flavors.loadChannelFeature().init(application)
    }

    fun flavorsVersionPreference(preference: Preference) = flavors.flavorsVersionPreference(preference)
}
