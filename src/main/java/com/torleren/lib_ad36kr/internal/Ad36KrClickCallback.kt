package com.torleren.lib_ad36kr.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.bean.Ad36Kr
import com.torleren.lib_ad.internal.AdRenderer
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad36kr.Ad36KrSdk
import com.torleren.lib_ad36kr.resolveDeepLinkIntent
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad36kr.Ad36KrApkDownloadActivity
import com.torleren.ui.ad36kr.Ad36KrWebViewActivity
import com.torleren.util.ActivityLauncher
import com.torleren.util.LogDispatcher

class Ad36KrClickCallback : AdRenderer<Ad36Kr>() {

    companion object {
        private const val TAG = "KW_Ad36KrClickCallback"
    }

    /**
     * Opens the landing page in the web view. A null or empty landing_url is only logged, and
     * nothing opens.
     */
    override fun show(context: Context, adInfo: Ad36Kr) {

        val landingUrl = adInfo.landing_url
        if (landingUrl.isNullOrEmpty()) {
            LogDispatcher.debug(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
            return
        }

        val intent = Intent(context, Ad36KrWebViewActivity::class.java)
        intent.data = Uri.parse(adInfo.landing_url)
        intent.putExtra("ad", adInfo)

        ActivityLauncher.startActivity(context, intent)
    }

    /**
     * Precedence is an installed deeplink target, then a download, then the web view.
     */
    override fun showWithTouchInfo(context: Context, adInfo: Ad36Kr, touchInfo: AdTouchInfo) {
        val deepLinkIntent = adInfo.resolveDeepLinkIntent()
        when {
            deepLinkIntent != null -> openDeepLink(
                context,
                adInfo,
                deepLinkIntent
            )
            adInfo.isDownloadAd() -> openDownloadAd(context, adInfo, touchInfo)
            adInfo.isWebViewAd() -> show(context, adInfo)
            else -> LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
        }
        // Runs after every branch, including the unknown type that opens nothing.
        Ad36KrSdk.adapter.onExpose(adInfo, touchInfo)
    }

    private fun openDownloadAd(context: Context, adInfo: Ad36Kr, touchInfo: AdTouchInfo) {
        ActivityLauncher.startActivity(context, Ad36KrApkDownloadActivity.createIntent(context, adInfo, touchInfo))
    }

    /**
     * 打开deeplink
     */
    private fun openDeepLink(context: Context, adInfo: Ad36Kr, deepLinkIntent: Intent) {
        ActivityLauncher.startActivity(context, DeepLinkBridgeActivity.buildIntent(context, adInfo, deepLinkIntent))
    }

}
