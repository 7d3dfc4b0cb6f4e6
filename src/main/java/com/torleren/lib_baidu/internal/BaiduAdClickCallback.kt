/*
 * Routes a click on a Baidu native ad to a screen, then reports tracking through the module
 * adapter. showWithTouchInfo picks the target in a fixed priority: a resolved deep link first,
 * then the APK download screen, then show. show opens the ad's link URL in WebViewActivity. Every
 * launch goes through ActivityLauncher. The touch info captured at the click is passed both to the
 * download screen and to tracking.
 */
package com.torleren.lib_baidu.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.bean.AdBaiduInfo
import com.torleren.lib_ad.internal.AdRenderer
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_baidu.BaiduAdModule
import com.torleren.lib_baidu.resolveDeeplinkIntent
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad.WebViewActivity
import com.torleren.ui.adbaidu.AdBaiduApkDownloadActivity
import com.torleren.util.ActivityLauncher
import com.torleren.util.LogDispatcher

internal class BaiduAdClickCallback : AdRenderer<AdBaiduInfo>() {

    /**
     * 打开下载的广告
     */
    private fun openDownloadAd(context: Context, data: AdBaiduInfo, adTouchInfo: AdTouchInfo) {
        ActivityLauncher.startActivity(context, AdBaiduApkDownloadActivity.createIntent(context, data, adTouchInfo))
    }

    private fun openDeepLink(context: Context, data: AdBaiduInfo, intent: Intent) {
        ActivityLauncher.startActivity(context, DeepLinkBridgeActivity.buildIntent(context, data, intent))
    }

    override fun show(context: Context, adInfo: AdBaiduInfo) {
        val adUrl = adInfo.admnative?.link?.url
        // A missing link chain and an empty URL both land in the warning branch, and nothing is
        // launched.
        if (!adUrl.isNullOrEmpty()) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.data = Uri.parse(adUrl)
            ActivityLauncher.startActivity(context, intent)
        } else {
            LogDispatcher.warn(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
        }
    }

    override fun showWithTouchInfo(context: Context, adInfo: AdBaiduInfo, touchInfo: AdTouchInfo) {
        val deepLinkIntent = adInfo.resolveDeeplinkIntent()
        // Order decides the target. A download ad that also yields a deep link opens the deep
        // link, and the download screen is not shown.
        when {
            deepLinkIntent != null -> {
                // 解析获得深度链接
                openDeepLink(context, adInfo, deepLinkIntent)
            }

            adInfo.isDownloadAd -> {
                // 下载广告
                openDownloadAd(context, adInfo, touchInfo)
            }

            adInfo.isWebViewAd -> this.show(context, adInfo)
            else -> {
                LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
            }
        }
        // 广告跟踪
        BaiduAdModule.adapter.onExpose(adInfo, touchInfo)
    }

    companion object {
        private const val TAG = "KW_BaiduAdClickCallback"
    }

}
