/*
 * Clips the image to a shape through the view outline. The constructor always assigns
 * clipToBackground, which turns clipToOutline on and picks either the background's outline or the
 * shared provider. That provider reads isOval and cornerRadius on each outline query. Both setters
 * call invalidateOutline, so a change to either property is picked up.
 */
package com.torleren.widget

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import com.torleren.lib_base.R
import kotlin.math.max

/**
 * 基于Outline的Clip，可以完成圆形和圆角。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
open class OutlineClipImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_OUTLINE_INSET = 0f
        private const val DEFAULT_CORNER_RADIUS = 0f
        /**
         * One stateless provider is shared by all instances; it reads the shape from whichever
         * view it is given.
         */
        private val OUTLINE_PROVIDER: ViewOutlineProvider = ClipOutlineProvider()
    }

    private class ClipOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (view !is OutlineClipImageView) return
            outline.alpha = view.alpha
            // Oval takes precedence over cornerRadius; when neither applies, no shape is set on
            // the outline.
            if (view.isOval) {
                outline.setOval(
                    0,
                    0,
                    view.width,
                    view.height
                )
            } else if (view.cornerRadius != DEFAULT_OUTLINE_INSET) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    view.cornerRadius
                )
            }
        }
    }

    /**
     * Reading true means the background provider is active; setting either value enables
     * clipToOutline.
     */
    var clipToBackground: Boolean
        get() = outlineProvider == ViewOutlineProvider.BACKGROUND
        set(clipBackground) {
            outlineProvider =
                if (clipBackground) ViewOutlineProvider.BACKGROUND else OUTLINE_PROVIDER
            clipToOutline = true
        }

    /**是否是圆形*/
    var isOval = false
        set(oval) {
            field = oval
            invalidateOutline()
        }

    /**圆角矩形的角的半径*/
    var cornerRadius = 0f
        set(cornerRadius) {
            field = cornerRadius
            invalidateOutline()
        }

    init {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.OutlineClipImageView, defStyleAttr, 0)
        clipToBackground =
            styledAttrs.getBoolean(R.styleable.OutlineClipImageView_olciv_clipToBackground, false)
        isOval = styledAttrs.getBoolean(R.styleable.OutlineClipImageView_olciv_oval, false)
        cornerRadius = styledAttrs.getDimension(
            R.styleable.OutlineClipImageView_olciv_cornerRadius, DEFAULT_CORNER_RADIUS
        )
        // Negative radii from XML are raised to 0, so -4 becomes 0, which then falls to the
        // no-shape case in the provider.
        cornerRadius = max(cornerRadius, DEFAULT_CORNER_RADIUS)
        styledAttrs.recycle()
    }
}
