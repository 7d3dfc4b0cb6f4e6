/*
 * Asks the user to confirm installing the app behind an Ad36Kr ad, then starts the download on one
 * of two paths. onCreate builds the URL from the ad's landing URL and touch info through the
 * Ad36Kr adapter, and the dialog's OK button picks a path by download_type. One path hands the URL
 * to the base class's startDownload. The other goes through installApk, which keeps the URL in
 * downloadUrl, and performDownload reads that field back to start AdApkDownloadService.
 */
package com.torleren.ui.ad36kr

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.Ad36Kr
import com.torleren.bean.AdApkServiceDownloadTask
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad36kr.Ad36KrSdk
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity

/**
 * 应用内下载监测类型Activity
 **/
class Ad36KrApkDownloadActivity : BaseAdApkDownloadServiceActivity<Ad36Kr>() {

    /**
     * 下载地址
     */
    private var downloadUrl: String? = null

    /**
     * downloadUrl is set before requestInstall because performDownload builds its task from it;
     * the click is reported to the Ad36Kr adapter afterwards.
     */
    override fun installApk(url: String) {
        downloadUrl = url
        requestInstall()
        Ad36KrSdk.adapter.onClick(platformAd, touchInfo, downloadData)
    }

    /**
     * The service gets the download task plus an AdApkInstallActivity intent built from the same
     * ad data. The file is named after the package, so package_name com.example.app gives
     * com.example.app.apk. The activity finishes as soon as the service is started.
     */
    override fun performDownload() {
        startService(
            AdApkDownloadService.createIntent(
                this,
                AdApkServiceDownloadTask(
                    downloadUrl.toString(),
                    "${platformAd.package_name}.apk",
                    platformAd.title.toString(),
                    platformAd.sub_title.toString()
                ),
                AdApkInstallActivity.createIntent(
                    this,
                    platformAd,
                    touchInfo,
                    downloadData
                )
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a landing URL no dialog appears and the activity finishes at once.
        val landingUrl = platformAd.landing_url ?: run {
            finish()
            return
        }
        val url = Ad36KrSdk.adapter.clickParamsReplacer(landingUrl, touchInfo)
        AlertDialog.Builder(this)
            .setMessage("是否下载安装该应用？")
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                VdsAgent.lambdaOnDialogClick(dialog, which)
                // Only a download_type of exactly "1" goes to startDownload; any other value, null
                // included, takes the installApk path.
                if (platformAd.download_type == "1") {
                    startDownload(url)
                } else {
                    installApk(url)
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                VdsAgent.lambdaOnDialogClick(dialog, which)
                finish()
            }
            .show()
    }

    companion object {
        fun createIntent(context: Context, ad36Kr: Ad36Kr, touchInfo: AdTouchInfo): Intent {
            return BaseAdApkDownloadServiceActivity.createIntent(context, Ad36KrApkDownloadActivity::class.java, ad36Kr, touchInfo)
        }
    }
}
