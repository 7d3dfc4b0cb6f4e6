/*
 * Connects the APK install screen to ad tracking. createIntent packs the platform ad, the touch
 * info and optional download data into the intent, and onCreate restores them. onCreate then
 * reports download-start and install-start to the tracker registered for the ad's class, and a
 * granted install permission reports download-complete.
 */
package com.torleren.ui.ad.apk

import com.torleren.lib_ad.AdProviderRegistry
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

class AdApkInstallActivity<Ad : Parcelable> : AbsAdApkInstallActivity() {

    companion object {
        const val EXTRA_PLATFORM_AD = "platformAd"
        const val EXTRA_TOUCH_INFO = "touchInfo"
        const val EXTRA_APK_DOWNLOAD_INFO = "apkDownloadInfo"

        /**
         * The ad and the touch info are required by onCreate; downloadInfo may be null, and null
         * is then passed on to every tracker call.
         */
        @JvmStatic
        fun <T : Parcelable> createIntent(
                context: Context,
                platformAd: T,
                touchInfo: AdTouchInfo,
                downloadInfo: ApkDownloadData?): Intent {
            return Intent(context, AdApkInstallActivity::class.java)
                .putExtra(EXTRA_PLATFORM_AD, platformAd)
                .putExtra(EXTRA_TOUCH_INFO, touchInfo)
                .putExtra(EXTRA_APK_DOWNLOAD_INFO, downloadInfo)
        }
    }

    private lateinit var platformAd: Ad

    private lateinit var touchInfo: AdTouchInfo

    private var apkDownloadData: ApkDownloadData? = null

    // 按广告平台的类型查找对应的回调调用者.
    @Suppress("UNCHECKED_CAST")
    private val caller: AdTracker<Ad, ApkDownloadData> by lazy {
        // This is resolved on first use, which comes after onCreate has assigned platformAd. The
        // registry is keyed by the ad's runtime class, so an ad subclass only matches if its own
        // class is registered.
        AdProviderRegistry.getProviders().get(platformAd.javaClass)?.adapter
                as AdTracker<Ad, ApkDownloadData>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        platformAd = intent.getParcelableExtra(EXTRA_PLATFORM_AD) ?: run {
            finish()
            return
        }
        touchInfo = intent.getParcelableExtra(EXTRA_TOUCH_INFO) ?: run {
            finish()
            return
        }
        apkDownloadData = intent.getParcelableExtra(EXTRA_APK_DOWNLOAD_INFO)

        caller.onApkDownloadStart(platformAd, touchInfo, apkDownloadData)
        caller.onApkInstallStart(platformAd, touchInfo, apkDownloadData)
    }

    /**
     * A denial reports nothing to the tracker.
     */
    override fun onInstallPermissionResult(granted: Boolean) {
        if (granted) {
            caller.onApkDownloadComplete(platformAd, touchInfo, apkDownloadData)
        }
    }
}
