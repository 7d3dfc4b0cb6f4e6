package com.torleren.lib_pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * Stand-in for the app's manager of the Pangle ad SDK, which can't be had: it keeps what the start
 * sets up, and is never enabled, so no Pangle ad is asked for.
 */
object PangleAdLoader2 {

    val loader: PangleAdLoader2 get() = this

    private var appId = ""

    fun setup(adEnable: Boolean, appId: String, policyAccepted: Boolean) {
        this.appId = appId
    }

    fun isEnabled(): Boolean = false

    suspend fun requestLoader(context: Context): PangleAdLoader = PangleAdLoader(context, object : TTAdNative {})
}
