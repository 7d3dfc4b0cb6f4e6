/*
 * Starts an APK download for a Baidu ad, either at once or after a confirmation dialog, depending
 * on the ad's action. The URL is the ad's native link, passed with the touch info through the
 * Baidu adapter's macroReplacer. installApk records the URL in downloadUrl and requests the
 * install. performDownload reads that field back to hand a task to AdApkDownloadService.
 */
package com.torleren.ui.adbaidu

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.AdApkServiceDownloadTask
import com.torleren.bean.AdBaiduInfo
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_baidu.BaiduAdModule
import com.torleren.lib_baidu.adDescription
import com.torleren.lib_baidu.titleText
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity

/**
 * 应用内下载监测类型Activity
 **/
class AdBaiduApkDownloadActivity : BaseAdApkDownloadServiceActivity<AdBaiduInfo>() {

    /**
     * 下载地址
     */
    private var downloadUrl: String? = null

    /**
     * downloadUrl must be assigned before requestInstall because performDownload builds its task
     * from it; the click is then reported to BaiduAdModule's adapter.
     */
    override fun installApk(url: String) {
        downloadUrl = url
        requestInstall()
        BaiduAdModule.adapter.onClick(platformAd, touchInfo, downloadData)
    }

    /**
     * The APK is named by the current time in milliseconds, so a download started at 1234567 ms is
     * saved as 1234567.apk. Title and description come from the titleText and adDescription
     * extensions. The activity finishes once the service is started.
     */
    override fun performDownload() {
        startService(
            AdApkDownloadService.createIntent(
                this,
                AdApkServiceDownloadTask(
                    downloadUrl.toString(),
                    "${System.currentTimeMillis()}.apk",
                    platformAd.titleText.toString(),
                    platformAd.adDescription.toString()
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
        // With no link URL the method returns without calling finish, leaving the activity open
        // and showing nothing.
        val landingUrl = platformAd.admnative?.link?.url ?: return
        val url = BaiduAdModule.adapter.macroReplacer(landingUrl, touchInfo)
        // ACTION_DOWNLOAD_WITHOUT_ALERT skips the dialog and goes straight to installApk.
        if (platformAd.action == AdBaiduInfo.ACTION_DOWNLOAD_WITHOUT_ALERT) {
            installApk(url)
        } else {
            AlertDialog.Builder(this)
                .setMessage("是否下载安装该应用？")
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    VdsAgent.lambdaOnDialogClick(dialog, which)
                    // Inside the dialog, only ACTION_GDT_DOWNLOAD hands the URL to startDownload;
                    // every other action uses installApk.
                    if (platformAd.action == AdBaiduInfo.ACTION_GDT_DOWNLOAD) {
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
    }

    companion object {
        fun createIntent(context: Context, adBaiduInfo: AdBaiduInfo, touchInfo: AdTouchInfo): Intent {
            return BaseAdApkDownloadServiceActivity.createIntent(context, AdBaiduApkDownloadActivity::class.java, adBaiduInfo, touchInfo)
        }
    }
}
