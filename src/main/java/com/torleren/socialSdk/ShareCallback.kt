package com.torleren.socialSdk

/**
 * 分享结果
 */
interface ShareCallback {
    fun onStart(platform: SharePlatform)

    fun onSuccess(platform: SharePlatform)

    fun onError(platform: SharePlatform, e: Throwable)

    fun onCancel(platform: SharePlatform)
}
