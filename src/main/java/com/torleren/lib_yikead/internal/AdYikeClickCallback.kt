/*
 * Turns a click on an AdYikeInfo ad into a screen launch. showWithTouchInfo picks the target in a
 * fixed priority: deeplink first, then APK download, then web page. Afterwards it always reports
 * the click to the provider's tracker. show is the plain web-page path, which it shares with
 * callers that have no touch data.
 */
package com.torleren.lib_yikead.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.internal.AdRenderer
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_yikead.AdYikeProvider
import com.torleren.lib_yikead.getDeeplinkIntent
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad.WebViewActivity
import com.torleren.ui.adyike.AdYikeApkDownloadActivity
import com.torleren.util.ActivityLauncher
import com.torleren.util.LogDispatcher

class AdYikeClickCallback : AdRenderer<AdYikeInfo>() {

    /**
     * 打开 apk 下载界面
     */
    private fun openDownloadAd(
        context: Context,
        adInfo: AdYikeInfo,
        touchInfo: AdTouchInfo
    ) {
        // The touch data is passed on together with the ad in the download screen's intent.
        ActivityLauncher.startActivity(
            context, AdYikeApkDownloadActivity.createIntent(context, adInfo, touchInfo)
        )
    }

    /**
     * 打开 deepLink
     */
    private fun openDeepLink(
        context: Context,
        adInfo: AdYikeInfo,
        deeplinkIntent: Intent
    ) {
        // The resolved intent is wrapped in the bridge screen's intent rather than started
        // directly.
        ActivityLauncher.startActivity(
            context, DeepLinkBridgeActivity.buildIntent(context, adInfo, deeplinkIntent)
        )
    }

    /**
     * 使用 WebView 打开页面
     */
    override fun show(context: Context, adInfo: AdYikeInfo) {
        val adUrl = adInfo.admnative?.link?.url
        // Only the landing page url is used here, never the deeplink; a null or empty url logs a
        // warning and opens nothing.
        if (adUrl.isNullOrEmpty()) {
            LogDispatcher.warn(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
        } else {
            ActivityLauncher.startActivity(context,
                Intent(context, WebViewActivity::class.java).setData(Uri.parse(adUrl))
            )
        }
    }

    /**
     * getDeeplinkIntent is non-null only when an installed activity can handle the link, so an
     * unhandled link falls through to the isDownloadAd and isWebViewAd checks. Once openDeepLink
     * runs, its Unit result is non-null, so the elvis branch is skipped.
     */
    override fun showWithTouchInfo(
        context: Context,
        adInfo: AdYikeInfo,
        touchInfo: AdTouchInfo
    ) {
        // 打开被点击的广告
        adInfo.getDeeplinkIntent()?.let { deeplinkIntent -> // 优先消化deepLink
            openDeepLink(context, adInfo, deeplinkIntent)
        } ?: if (adInfo.isDownloadAd) {
            openDownloadAd(context, adInfo, touchInfo)
        } else if (adInfo.isWebViewAd) {
            show(context, adInfo)
        } else {
            LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
        }

        // Runs after whichever branch was taken, including the unknown-type warning, so
        // clicktrackers are pinged for every click that reaches this method.
        AdYikeProvider.adapter.onExpose(adInfo, touchInfo)
    }

    companion object {
        private const val TAG = "KW_BaiduAdClickCallback"
    }
}
