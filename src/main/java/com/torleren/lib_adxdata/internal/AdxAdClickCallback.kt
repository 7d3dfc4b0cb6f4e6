/*
 * Handles clicks on AdxData ads by choosing one destination screen and then reporting the click
 * through AdxDataManager.adapter. showWithTouchInfo tries a resolvable deep link first, then a
 * download page, then a web page. show opens the web page directly from the first dUrl entry. All
 * screens are started through ActivityLauncher, using intents built by the target activities.
 */
package com.torleren.lib_adxdata.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.bean.AdxData
import com.torleren.lib_ad.internal.AdRenderer
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_adxdata.AdxDataManager
import com.torleren.lib_adxdata.resolveDeepLinkIntent
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad.WebViewActivity
import com.torleren.ui.adxdata.AdxDataApkDownloadActivity
import com.torleren.util.ActivityLauncher
import com.torleren.util.LogDispatcher

class AdxAdClickCallback : AdRenderer<AdxData>() {

    companion object {
        private const val TAG = "KW_AdxAdClickCallback"
    }

    private fun openDownload(
        context: Context,
        data: AdxData,
        info: AdTouchInfo,
    ) {
        ActivityLauncher.startActivity(
            context,
            AdxDataApkDownloadActivity.createIntent(
                context,
                data,
                info
            )
        )
    }

    private fun openDeepLink(
        context: Context,
        data: AdxData,
        intent: Intent,
    ) {
        ActivityLauncher.startActivity(
            context, DeepLinkBridgeActivity.buildIntent(
                context,
                data,
                intent
            )
        )
    }

    override fun show(context: Context, adInfo: AdxData) {
        val dUrl = adInfo.dUrl
        // A null or empty dUrl list leaves nowhere to go, so only a warning is logged and no
        // activity is started.
        if (dUrl.isNullOrEmpty()) {
            LogDispatcher.warn(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
            return
        }
        ActivityLauncher.startActivity(
            context,
            Intent(
                context,
                WebViewActivity::class.java
            ).apply {
                // A null first entry leaves the intent without data.
                data = dUrl[0]?.let { Uri.parse(it) }
            }
        )
    }

    override fun showWithTouchInfo(
        context: Context,
        adInfo: AdxData,
        touchInfo: AdTouchInfo,
    ) {
        // The deep link wins whenever an installed app can handle it, even if the ad is also a
        // download or web ad.
        val deepLinkIntent = adInfo.resolveDeepLinkIntent()
        if (deepLinkIntent != null) {
            openDeepLink(
                context,
                adInfo,
                deepLinkIntent
            )
        } else if (adInfo.isDownloadAd()) {
            openDownload(
                context,
                adInfo,
                touchInfo
            )
        } else if (adInfo.isWebViewAd()) {
            show(context, adInfo)
        } else {
            LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
        }
        // This runs after every branch, including the unknown-type warning, so the tracker pings
        // clickUrl on every call to this method.
        AdxDataManager.adapter.onExpose(adInfo, touchInfo)
    }
}
