/*
 * Offers a download of the app behind an AdxData ad. It takes the first URL in dUrl, asks for
 * confirmation, and on OK either passes the URL to startDownload or runs installApk. installApk
 * keeps the URL in downloadUrl and requests the install. performDownload reads that field back to
 * start AdApkDownloadService with a package-named file and an AdApkInstallActivity intent, then
 * finishes.
 */
package com.torleren.ui.adxdata

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.AdApkServiceDownloadTask
import com.torleren.bean.AdxData
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_adxdata.AdxDataManager
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity

/**
 * 应用内下载监测类型Activity
 **/
class AdxDataApkDownloadActivity : BaseAdApkDownloadServiceActivity<AdxData>() {

    /**
     * 下载地址
     */
    private var downloadUrl: String? = null

    /**
     * downloadUrl is assigned before requestInstall because performDownload depends on it; the
     * click is then reported to AdxDataManager's adapter.
     */
    override fun installApk(url: String) {
        downloadUrl = url
        requestInstall()
        AdxDataManager.adapter.onClick(platformAd, touchInfo, downloadData)
    }

    /**
     * The file is package_name plus .apk, e.g. com.example.app.apk, and title and content fill the
     * task's text fields.
     */
    override fun performDownload() {
        startService(
            AdApkDownloadService.createIntent(
                this,
                AdApkServiceDownloadTask(
                    downloadUrl.toString(),
                    "${platformAd.package_name}.apk",
                    platformAd.title.toString(),
                    platformAd.content.toString()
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
        // getOrNull(0) covers both a null and an empty dUrl; either way the activity finishes with
        // no dialog. The URL is used as given, with no macro replacement here.
        val url = platformAd.dUrl?.getOrNull(0) ?: run {
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setMessage("是否下载安装该应用？")
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                VdsAgent.lambdaOnDialogClick(dialog, which)
                // Ads for which needMacroReplacement is true go to startDownload; the rest take
                // the installApk path.
                if (platformAd.needMacroReplacement()) {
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
        fun createIntent(context: Context, adxData: AdxData, touchInfo: AdTouchInfo): Intent {
            return BaseAdApkDownloadServiceActivity.createIntent(context, AdxDataApkDownloadActivity::class.java, adxData, touchInfo)
        }
    }
}
