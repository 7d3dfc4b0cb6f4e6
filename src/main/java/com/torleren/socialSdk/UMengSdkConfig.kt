package com.torleren.socialSdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 友盟登录与授权
 */
class UMengSdkConfig(context: Context) : SdkConfig {

    private val api = UMShareAPI.get(context)

    private fun SHARE_MEDIA.platform() = SharePlatform.values().first { it.umeng == this }

    private fun SocialAuthCallback.toUMeng() = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) = this@toUMeng.onStart(platform.platform())

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>?) =
            this@toUMeng.onComplete(platform.platform(), action, data)

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) =
            this@toUMeng.onError(platform.platform(), action, t)

        override fun onCancel(platform: SHARE_MEDIA, action: Int) = this@toUMeng.onCancel(platform.platform(), action)
    }

    override fun isInstalled(activity: Activity, platform: SharePlatform) = api.isInstall(activity, platform.umeng)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        api.onActivityResult(requestCode, resultCode, data)

    override fun getPlatformInfo(activity: Activity, platform: SharePlatform, callback: SocialAuthCallback) =
        api.getPlatformInfo(activity, platform.umeng, callback.toUMeng())

    override fun isSupported(activity: Activity, platform: SharePlatform) = api.isSupport(activity, platform.umeng)

    override fun doOauthVerify(activity: Activity, platform: SharePlatform, callback: SocialAuthCallback) =
        api.doOauthVerify(activity, platform.umeng, callback.toUMeng())

    override fun deleteOauth(activity: Activity, platform: SharePlatform, callback: SocialAuthCallback?) =
        api.deleteOauth(activity, platform.umeng, callback?.toUMeng())
}
