package com.torleren.socialSdk

import android.app.Activity
import android.content.Intent

/**
 * 三方登录 SDK
 */
interface SocialSdk {
    fun isInstalled(activity: Activity, platform: SharePlatform): Boolean

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun getPlatformInfo(activity: Activity, platform: SharePlatform, callback: SocialAuthCallback)
}
