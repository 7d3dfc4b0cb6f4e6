/*
 * Launches a mini program from two route extras and closes immediately. The launch is skipped when
 * either the id or the path is missing or blank. The app's SDK key set passed along comes from
 * ProductFlavorsProxy.
 */
package com.torleren.ui

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.getStringParam
import com.torleren.socialSdk.SeekTouchFunction

/**
 * 用于拉起小程序
 *
 */
@Route(path = "/viewWx/miniApp")
class MiniAppBridgeActivity : Activity() {

    companion object {

        const val EXTRA_MINI_APP_ID = "miniAppId"

        const val EXTRA_MINI_APP_PATH = "miniAppPath"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val miniAppId = intent.getStringParam(EXTRA_MINI_APP_ID)
        val path = intent.getStringParam(EXTRA_MINI_APP_PATH)
        if (!miniAppId.isNullOrBlank() && !path.isNullOrBlank()) {
            SeekTouchFunction.launchMiniApp(
                this, ProductFlavorsProxy.appSdkKeySet, miniAppId, path
            )
        }
        finish()
    }
}
