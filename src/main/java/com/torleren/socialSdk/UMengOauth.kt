package com.torleren.socialSdk

import android.app.Activity

/**
 * 友盟三方授权
 */
interface UMengOauth {
    fun isSupported(activity: Activity, platform: SharePlatform): Boolean

    fun doOauthVerify(activity: Activity, platform: SharePlatform, callback: SocialAuthCallback)

    fun deleteOauth(activity: Activity, platform: SharePlatform, callback: SocialAuthCallback?)
}
