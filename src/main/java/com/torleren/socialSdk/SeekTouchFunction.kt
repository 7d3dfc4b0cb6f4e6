package com.torleren.socialSdk

import android.app.Activity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torleren.util.AppSdkKeySet

/**
 * 拉起微信小程序（正式版）。
 */
object SeekTouchFunction {

    /** Asks the WeChat app to open the mini program [miniAppId] at [path]; false when the request can't be sent. */
    fun launchMiniApp(activity: Activity, keys: AppSdkKeySet, miniAppId: String, path: String): Boolean {
        val api = WXAPIFactory.createWXAPI(activity, keys.weixin.appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniAppId
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return api.sendReq(req)
    }
}
