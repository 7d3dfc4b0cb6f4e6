/*
 * Wraps a platform ad so it fits ViewAd without a view of its own: adView is null and show does
 * nothing, so callers read the ad through castToNativeData.
 */
package com.torleren.bean

import com.torleren.lib_ad.NativeDataCaster
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

class NativeAd<PlatformAd>(private val adPlatformAdInfo: PlatformAd) : ViewAd {
    override val adView: View?
        get() = null

    /**
     * Hands the wrapped ad and the requested class to NativeDataCaster and returns its result.
     */
    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? =
        NativeDataCaster.cast(adPlatformAdInfo, clz)

    override fun show(activity: FragmentActivity, listener: (ViewAd) -> Unit) {
        // do nothing
    }

    override fun setOnRenderSuccessfulListener(listener: (Boolean) -> Unit) {
        // Calls back with true at once, as there is no view to render.
        listener.invoke(true)
    }

    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean {
        // Returns false and never stores the listener, so it is never called.
        return false
    }

    override fun setDislikeListener(activity: Activity, listener: (ViewAd) -> Unit) = Unit
}
