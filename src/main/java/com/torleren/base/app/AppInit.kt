/*
 * Initializes the advertising SDKs through initSdks, which runs three steps in order: it starts
 * AdSdk with the application context, a common-parameter supplier and an OkHttp client customizer,
 * then configures the Pangle loader, then may register the ad-to-section converter. The Pangle
 * flag and that last step both hang on the same PolicyChecker check of "norEvent_PolicyDeclare",
 * so they always agree.
 */
package com.torleren.base.app

import android.content.Context

import androidx.annotation.AnyThread

import com.torleren.bean.AdIdUtil
import com.torleren.bean.main.MainSectionBean
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_pangle.PangleAdLoader2
import com.torleren.lib_yikead.AdYikeProvider
import com.torleren.lib_yikead.getDataValue
import com.torleren.lib_yikead.getImageUrl
import com.torleren.lib_yikead.getTitle
import com.torleren.lib_yikead.hashOf
import com.torleren.retrofitUtil.ApiConfig
import com.torleren.retrofitUtil.HeaderInterceptor
import com.torleren.util.PolicyChecker
import com.torleren.util.flavors.ProductFlavorsProxy

/**
 * 公共初始化内容。
 */
class AppInit {

    companion object {

        /**
         * 视频播放前广告Tag
         */
        const val videoBeforeTag = "video_before"

        @AnyThread
        fun initSdks(context: Context) {
            // Both arguments are lambdas rather than values, so AdSdk reads HeaderInterceptor's
            // common params and builds its OkHttp client at the moment it calls them, not once
            // here.
            AdSdk.init(
                context.applicationContext,
                !ProductFlavorsProxy.isEnableGDPR,
                { HeaderInterceptor.getCommonParams(context) }
            ) { builder -> ProductFlavorsProxy.network.buildOkHttpClient(builder) }
            initPangleSdk(context)

            // Runs when the policy key is not declared, which is also when initPangleSdk passes
            // true as readServiceProtocolHasChecked.
            if (!PolicyChecker.isPolicyDeclared(context, "norEvent_PolicyDeclare")) {
                registerAdSections()
            }
        }

        private fun registerAdSections() {
            AdYikeProvider.apply {
                register()
                //注册 广告与 首页模块的映射
                registerConverter(MainSectionBean::class.java) { ad ->
                    // 生成广告实例
                    ad.run {
                        // Only the hash, title, image URL and data value come from the ad; every
                        // other field is filled with null, an empty list, an empty string or zero.
                        MainSectionBean(
                            hashOf(), getTitle(), getImageUrl(), null, emptyList(), null, null, null, null, null, null,
                            getDataValue(), emptyList(), null, null, null, 0, 0, null, null, 0, null, null, null,
                            0, emptyList(), "", null, 0, "", null, 0L, emptyList(), null
                        )
                    }
                }
            }
        }

        private fun initPangleSdk(context: Context) {
            val adEnable = ApiConfig.featureToggleH
            // Stored before setup, so anything reading pangleAdEnable sees the same value the
            // loader receives.
            AdIdUtil.pangleAdEnable = adEnable
            val readServiceProtocolHasChecked = !PolicyChecker.isPolicyDeclared(context, "norEvent_PolicyDeclare")
            PangleAdLoader2.loader.setup(adEnable, ProductFlavorsProxy.appSdkKeySet.keys(), readServiceProtocolHasChecked)
        }
    }
}
