package com.torleren.socialSdk

import android.app.Activity
import androidx.annotation.DrawableRes
import com.torleren.util.AppSdkKeySet
import java.io.File

/**
 * 三方分享
 */
interface ShareService {
    fun shareApp(activity: Activity, @DrawableRes icon: Int, platform: SharePlatform, callback: ShareCallback)

    fun shareContent(activity: Activity, keys: AppSdkKeySet, content: ShareContent, platform: SharePlatform, callback: ShareCallback)

    fun shareFile(activity: Activity, file: File, platform: SharePlatform, callback: ShareCallback)
}
