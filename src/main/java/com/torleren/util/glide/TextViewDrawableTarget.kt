/*
 * Puts a Glide-loaded drawable into one compound-drawable slot of a TextView, chosen by place. The
 * loaded resource, the placeholder shown when the load is cleared and the error drawable all go
 * through applyDrawable, so the same slot is always used.
 */
package com.torleren.util.glide

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.torleren.viewModel.setDrawableBottom
import com.torleren.viewModel.setDrawableEnd
import com.torleren.viewModel.setDrawableStart
import com.torleren.viewModel.setDrawableTop
import kotlin.jvm.JvmOverloads

/**
 * TextView设置四周的Drawable
 */
open class TextViewDrawableTarget @JvmOverloads constructor(
    view: TextView,
    place: Int = PLACE_TOP
) : CustomViewTarget<TextView, Drawable>(view) {

    /**
     * Drawable放置的位置
     */
    private val place = place

    override fun onLoadFailed(errorDrawable: Drawable?) {
        applyDrawable(errorDrawable)
    }

    /**
     * The placeholder replaces the resource here, so the view does not keep showing a drawable
     * that Glide has released.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        applyDrawable(resource)
    }

    /**
     * Open so subclasses can change how the drawable is applied; a place value outside 0–3 matches
     * no branch and leaves the view unchanged.
     */
    open fun applyDrawable(drawable: Drawable?) {

        when (place) {
            PLACE_LEFT -> view.setDrawableStart(drawable)
            PLACE_TOP -> view.setDrawableTop(drawable)
            PLACE_RIGHT -> view.setDrawableEnd(drawable)
            PLACE_BOTTOM -> view.setDrawableBottom(drawable)
        }
    }

    /**
     * LEFT and RIGHT map to the start and end slots.
     */
    companion object {
        /**
         * 置于左侧
         */
        const val PLACE_LEFT = 0

        /**
         * 置于顶部
         */
        const val PLACE_TOP = 1

        /**
         * 置于右侧
         */
        const val PLACE_RIGHT = 2

        /**
         * 置于底部
         */
        const val PLACE_BOTTOM = 3
    }
}
