package com.torleren.socialSdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torleren.util.AppSdkKeySet
import java.io.File

/**
 * Stand-in for the UMeng share SDK, which can't be had: every platform's share goes to the
 * system's share sheet (ACTION_SEND) with the same text or file, and the callback hears whether
 * the sheet could be opened.
 */
class SystemShareService : ShareService {

    private fun send(activity: Activity, platform: SharePlatform, callback: ShareCallback, intent: Intent) {
        callback.onStart(platform)
        try {
            activity.startActivity(Intent.createChooser(intent, platform.getPlatformName()))
            callback.onSuccess(platform)
        } catch (e: RuntimeException) {
            callback.onError(platform, e)
        }
    }

    override fun shareApp(activity: Activity, icon: Int, platform: SharePlatform, callback: ShareCallback) {
        val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        send(activity, platform, callback, Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link))
    }

    override fun shareContent(activity: Activity, keys: AppSdkKeySet, content: ShareContent, platform: SharePlatform, callback: ShareCallback) {
        send(activity, platform, callback, Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, content.title)
            .putExtra(Intent.EXTRA_TEXT, "${content.title}\n${content.description}\n${content.targetUrl}".trim()))
    }

    override fun shareFile(activity: Activity, file: File, platform: SharePlatform, callback: ShareCallback) {
        send(activity, platform, callback, Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)))
    }
}
