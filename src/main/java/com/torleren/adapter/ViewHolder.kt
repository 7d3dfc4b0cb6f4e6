/*
 * Base holder that stores the bound item and offers resource and density helpers. Each helper
 * resolves through the context property, which defaults to the itemView's context. Colors,
 * drawables and strings go through ContextCompat or Context, while dimensions and dp-to-pixel
 * conversions go through DensityUtils.
 */
package com.torleren.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torleren.util.DensityUtils

open class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), ItemProvider<T> {

    fun getDimensionPixelSize(@DimenRes resource: Int) = DensityUtils.getDimensionPixelSize(context, resource)

    fun getDimension(@DimenRes resource: Int) = DensityUtils.getDimension(context, resource)

    fun toFloatPixels(value: Float): Float = DensityUtils.dpToPxFloat(context, value)
    fun toIntPixels(value: Float): Int = DensityUtils.dp2px(context, value)

    @ColorInt
    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

    fun getColorStateList(@ColorRes id: Int) = ContextCompat.getColorStateList(context, id)

    /**
     * Open so a subclass can supply another context; every helper in this class reads it.
     */
    open val context: Context
        get() = itemView.context

    /**
     * Null until a caller assigns it; this class never sets it.
     */
    override var item: T? = null

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    fun getString(@StringRes id: Int, vararg args: Any?): String {
        return context.getString(id, *args)
    }

    /**
     * Same DensityUtils call as toFloatPixels, so both return the same value for the same input.
     */
    fun scaleFloatDimension(value: Float): Float = DensityUtils.dpToPxFloat(context, value)

    fun scaleIntDimension(value: Float): Int = DensityUtils.dp2px(context, value)

}
