package com.torleren.lib_pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative
import com.torleren.bean.ViewAd

/**
 * Stand-in for the app's base of Pangle ad requests (the Pangle ad SDK, an ad service, is not
 * rebuilt): no request has an ad. A request for one ad fails at once, as the SDK's error would;
 * a request for several answers none.
 */
open class PangleAdBase(protected val context: Context, protected val adNative: TTAdNative) {

    protected fun requestBannerExpressAdByPid(pid: String, callback: (ViewAd) -> Unit): Unit = noAd(pid)

    protected fun requestExpressDrawAdByPid(pid: String, callback: (ViewAd) -> Unit): Unit = noAd(pid)

    protected fun requestInteractionAdByPid(pid: String, callback: (ViewAd) -> Unit): Unit = noAd(pid)

    protected fun requestNativeExpressAdByPid(pid: String, callback: (ViewAd) -> Unit): Unit = noAd(pid)

    protected fun requestSplashAdByPid(pid: String, callback: (ViewAd) -> Unit): Unit = noAd(pid)

    protected fun requestNativeAdsByPid(pid: String, count: Int, callback: (List<ViewAd>?) -> Unit) = callback(null)

    private fun noAd(pid: String): Nothing = throw IllegalStateException("No Pangle ad for $pid")
}
