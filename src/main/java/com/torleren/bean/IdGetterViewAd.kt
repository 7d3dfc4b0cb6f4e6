/*
 * Adapts any ViewAd into an IdViewAd with id -1, forwarding every call to the wrapped ad and
 * handing callbacks this wrapper instead of the inner ad.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * Being a data class, wrappers of the same ad compare equal; the id declared in the body takes no
 * part in equality.
 */
data class IdGetterViewAd(private val viewAd: ViewAd) : ViewAd, IdViewAd {

    override val id: Int = -1

    override fun setDislikeListener(activity: Activity, removeAdCallback: (ViewAd) -> Unit) {
        // The inner ad's callback argument is ignored, so listeners receive the wrapper, not the
        // inner ad.
        viewAd.setDislikeListener(activity) { this.let { removeAdCallback(it) } }
    }

    override fun show(activity: FragmentActivity, dismissListener: (ViewAd) -> Unit) {
        viewAd.show(activity) { this.let { dismissListener(it) } }
    }

    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean {
        return viewAd.setAutoPlayableAdTimeOverListener { this.let { listener(it) } }
    }

    override fun addToParent(parent: ViewGroup): View? = viewAd.addToParent(parent)

    override val adView: View? get() = viewAd.adView

    override fun setOnRenderSuccessfulListener(listener: (Boolean) -> Unit) = viewAd.setOnRenderSuccessfulListener(listener)


    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = viewAd.castToNativeData(clz)


}
