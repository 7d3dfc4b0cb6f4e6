/*
 * Singleton no-op ViewAd used where no in-app ad should be inserted: it has no view, shows nothing
 * and keeps none of the listeners it is given.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * 声明空对象，表示不需要插入应用内广告
 */
object EmptyViewAdPlaceHolder : ViewAd {

    /**
     * Returns false and drops the listener, so it is never called.
     */
    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean {
        return false
    }

    override fun show(activity: FragmentActivity, listener: (ViewAd) -> Unit) {}

    override fun setDislikeListener(activity: Activity, listener: (ViewAd) -> Unit) {

    }

    override val adView: View? = null

    /**
     * Calls the listener at once with false, since nothing is rendered.
     */
    override fun setOnRenderSuccessfulListener(listener: (Boolean) -> Unit) = listener(false)

    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = null
}
