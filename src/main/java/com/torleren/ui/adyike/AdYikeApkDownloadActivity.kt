/*
 * Starts a download of an ad's APK, either right away or after the user confirms. onCreate reads
 * the ad's link URL and expands its macros with the touch info. Depending on the ad's action, it
 * then goes straight to installApk, asks first, or uses startDownload. installApk stores the URL,
 * calls requestInstall and reports a click to the provider adapter. performDownload later reads
 * that stored URL and hands the job to AdApkDownloadService, so installApk must run first.
 */
package com.torleren.ui.adyike

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.torleren.bean.AdApkServiceDownloadTask
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_yikead.AdYikeProvider
import com.torleren.lib_yikead.getDataValue
import com.torleren.lib_yikead.getTitle
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity

class AdYikeApkDownloadActivity : BaseAdApkDownloadServiceActivity<AdYikeInfo>() {

    companion object {

        fun createIntent(context: Context, info: AdYikeInfo, touchInfo: AdTouchInfo): Intent =
            BaseAdApkDownloadServiceActivity.createIntent(context, AdYikeApkDownloadActivity::class.java, info, touchInfo)
    }

    /**
     * Null until installApk assigns it; performDownload reads it.
     */
    private var url: String? = null

    override fun installApk(url: String) {
        // Assigned before requestInstall, because the download that request can lead to reads this
        // field.
        this.url = url
        requestInstall()
        // The click is reported as soon as install is requested, whatever the permission outcome.
        AdYikeProvider.adapter.onClick(platformAd, touchInfo, downloadData)
    }

    override fun performDownload() {
        // The service gets the URL, a file name built from the current time in milliseconds, the
        // ad title and data value, and an intent for the install screen to use after the download.
        startService(
            AdApkDownloadService.createIntent(
                /*context*/this,
                AdApkServiceDownloadTask(url.toString(),
                    "${System.currentTimeMillis()}.apk",
                    platformAd.getTitle().toString(),
                    platformAd.getDataValue().toString()),
                AdApkInstallActivity.createIntent(this, platformAd, touchInfo, downloadData)
            )
        )
        // The activity closes at once; the download carries on in the service.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either part of the chain may be null, which yields a null URL.
        val apkUrl = platformAd.admnative?.link?.url

        if (apkUrl == null) {
            // With no URL, no dialog is shown and no download starts.
            return
        }
        // Macros in the link are replaced using the touch info before any download path uses the
        // URL.
        val url = AdYikeProvider.adapter.macroReplacer(apkUrl, touchInfo)
        // This action skips the confirmation dialog entirely.
        if (platformAd.action == AdYikeInfo.ACTION_DOWNLOAD_WITHOUT_ALERT) {
            installApk(url)
        } else {
            AlertDialog.Builder(this)
                .setMessage("是否下载安装该应用？")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (platformAd.action == AdYikeInfo.ACTION_GDT_DOWNLOAD) {
                        // This action goes through startDownload rather than installApk, so no
                        // click is reported here.
                        startDownload(url)
                    } else {
                        installApk(url)
                    }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    finish()
                }.show()
        }
    }
}
