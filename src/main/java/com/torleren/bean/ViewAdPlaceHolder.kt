/*
 * Wraps any value as an ad that does nothing: the id is -1, there is no view, and every show or
 * listener call is ignored.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * 用于占位
 */
data class ViewAdPlaceHolder<T>(val holder: T) : IdViewAd {
    /**
     * Every placeholder reports -1, whatever it holds.
     */
    override val id: Int
        get() = -1
    override val adView: View?
        get() = null

    override fun show(activity: FragmentActivity, listener: (ViewAd) -> Unit) = Unit

    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? =
        null

    /**
     * False tells callers no listener was set.
     */
    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean =
        false

    override fun setDislikeListener(activity: Activity, listener: (ViewAd) -> Unit) = Unit

    override fun setOnRenderSuccessfulListener(listener: (isSuccessful: Boolean) -> Unit) =
        Unit
}
