package com.torleren.socialSdk

/**
 * 三方授权回调
 */
interface SocialAuthCallback {
    fun onStart(platform: SharePlatform)

    fun onComplete(platform: SharePlatform, action: Int, data: Map<String, String>?)

    fun onError(platform: SharePlatform, action: Int, t: Throwable)

    fun onCancel(platform: SharePlatform, action: Int)
}
