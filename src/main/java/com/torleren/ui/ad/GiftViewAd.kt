package com.torleren.ui.ad

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.bean.ViewAd
import com.torleren.bean.launcher.CouponNotify
import com.torleren.util.glide.GlideHelper

class GiftViewAd(private val context: Context, private val coupon: CouponNotify) : ViewAd {

    /**
     * Turns Glide's load outcome into a single Boolean for the ViewAd render callback.
     */
    class RenderListener(
        private val listener: (Boolean) -> Unit
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            listener.invoke(true)
            // Returning false lets Glide continue its normal handling instead of treating the
            // event as consumed.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            listener.invoke(false)
            return false
        }
    }

    /**
     * Nothing in this class assigns this field, so it stays null unless something outside the
     * class sets it.
     */
    override var adView: View? = null

    override fun addToParent(parent: ViewGroup): View? = super.addToParent(parent)

    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? {
        return null
    }

    override fun setAutoPlayableAdTimeOverListener(listener: (adData: ViewAd) -> Unit): Boolean {
        return false
    }

    override fun setDislikeListener(activity: Activity, listener: (adData: ViewAd) -> Unit) {
    }

    /**
     * preload() fetches the image without a view target. The listener receives true on success and
     * false on failure.
     */
    override fun setOnRenderSuccessfulListener(listener: (Boolean) -> Unit) {
        //加载图片
        GlideHelper.withContext(context).load(coupon.img).addListener(RenderListener(listener)).preload()
    }

    override fun show(activity: FragmentActivity, listener: (adData: ViewAd) -> Unit) {
        val dialog = GiftAdDialog(activity, coupon)
        // A positive countdown makes the dialog impossible to dismiss by back press or outside
        // touch. For example, countdown 3 gives false for both, while 0 gives true for both.
        dialog.setCanceledOnTouchOutside(coupon.countdown <= 0)
        dialog.setCancelable(coupon.countdown <= 0)
        // The caller's listener runs on every dismissal path (timer, close icon, cover tap or
        // cancel) and receives this ad.
        dialog.setOnDismissListener { listener.invoke(this) }
        dialog.show()
    }
}
