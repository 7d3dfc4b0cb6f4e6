/*
 * Cross-fades an ImageView from the drawable it currently shows to a newly loaded one, acting as a
 * Glide transition.
 */
package com.torleren.util.glide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.view.Gravity
import com.bumptech.glide.request.transition.Transition

/**
 * 加载转场动画
 */
class CrossFadeTransition(
    /** 动画时间  */
    val duration: Int,
    private val isCrossFadeEnabled: Boolean
) : Transition<Drawable> {

    override fun transition(
        current: Drawable,
        adapter: Transition.ViewAdapter
    ): Boolean {
        // When the view shows nothing yet, a transparent layer is used, so the new image fades in
        // from empty.
        val previous = adapter.currentDrawable ?: ColorDrawable(Color.TRANSPARENT)
        val transitionDrawable = TransitionDrawable(arrayOf(previous, current))
        transitionDrawable.isCrossFadeEnabled = isCrossFadeEnabled
        transitionDrawable.startTransition(duration)
        // setLayerGravity exists only from API 23. Centering keeps both layers at their own sizes,
        // overlapping at the middle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            transitionDrawable.setLayerGravity(0, Gravity.CENTER)
            transitionDrawable.setLayerGravity(1, Gravity.CENTER)
        }
        adapter.setDrawable(transitionDrawable)
        // Returning true tells Glide the adapter already received the drawable, so Glide does not
        // set the resource itself.
        return true
    }
}
