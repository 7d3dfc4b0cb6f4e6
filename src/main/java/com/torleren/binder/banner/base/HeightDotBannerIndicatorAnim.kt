/*
 * Draws a row of rounded dots inside a LinearLayout, one per bound item. As a dot's scale goes
 * from 0 to 1, its colour blends from normalColor to selectedColor and its height grows from
 * dotSize to twice dotSize. reset sets up the row's visibility and spacing, and bindData creates
 * or reuses one ImageView dot per non-null item through ViewInflaterInjector. onPageSelected makes
 * the current dot full and all others flat. onPageScrolled cross-fades between the current dot and
 * the next one while a swipe is in progress.
 */
package com.torleren.binder.banner.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import com.torleren.util.kotlin.blendColors
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.util.DensityUtils

/**
 * LinearLayout Indicator
 */
open class HeightDotBannerIndicatorAnim<Flash>(
    private val context: Context,
    private val indicator: LinearLayout,
    private val selectedColor: Int = 0xFF0CFFFC.toInt(),
    private val normalColor: Int = 0xFFBBBBBB.toInt()
) : BannerIndicatorListener<Flash>() {

    /**
     * 4dp in pixels; this is the width of every dot and the height of an unselected dot.
     */
    private val dotSize = DensityUtils.dp2px(context, 4f)

    /**
     * Set by bindData: null data gives 1, and an empty list gives 0, which makes both page
     * callbacks return early.
     */
    private var pageCount = 1

    /**
     * The drawable must be the GradientDrawable that createDotDrawable puts into an ImageView. Any
     * other child view or drawable fails the casts.
     */
    private fun applyDotScale(view: View, @FloatRange(from = 0.0, to = 1.0) scale: Float) {

        ((view as ImageView).drawable as GradientDrawable).apply {

            setColor(blendColors(normalColor, selectedColor, scale))

            // For example, with dotSize 8px and scale 0.5 the height is (8*1.5) = 12px.
            val bottom = (dotSize * (1 + scale)).toInt()

            // The bounds and the intrinsic size are both updated, and requestLayout re-measures
            // the ImageView so it takes the new height.
            this.bottom = bottom

            setSize(dotSize, bottom)
            view.invalidateDrawable(this)
            view.requestLayout()
        }
    }

    /**
     * Moves only the bottom edge of the drawable's bounds and keeps left, top and right as they
     * were.
     */
    private var Drawable.bottom: Int
        get() = bounds.bottom
        set(value) = bounds.run { setBounds(left, top, right, value) }

    private fun createDotDrawable() = GradientDrawable().apply {

        setSize(dotSize, dotSize)

        setBounds(0, 0, dotSize, dotSize)

        shape = GradientDrawable.RECTANGLE

        // A radius equal to the full dot width rounds both ends into a pill shape.
        cornerRadius = dotSize.toFloat()

        setColor(normalColor)
    }

    override fun reset() {
        indicator.apply {
            visibility = View.VISIBLE
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A transparent 3dp-wide divider between children is what spaces the dots apart.
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, DensityUtils.dp2px(context, 3f), 0)
                setSize(DensityUtils.dp2px(context, 3f), 0)
            }
        }
    }


    override fun bindData(data: List<Flash>?) {

        pageCount = data?.size ?: 1

        // Any existing ImageView child may be reused. bindView does nothing because a dot carries
        // no per-item content.
        ViewInflaterInjector.inflateItems(indicator, data?.filterNotNull(), object : ViewInflaterInjector.ViewFactoryAdapter<ViewGroup, Any> {

            override fun canReuse(view: View) = view is ImageView

            override fun bindView(view: View, data: Any) {

            }

            override fun createView(inflater: LayoutInflater, root: ViewGroup) = ImageView(context).apply {
                setImageDrawable(createDotDrawable())
                scaleType = ImageView.ScaleType.FIT_XY
            }
        })
    }

    override fun onPageSelected(position: Int) {
        val size = pageCount
        if (size == 0) {
            return
        }
        // 1、所有变暗
        // 2、当前index处的背景变亮
        val index = position % size

        indicator.apply {
            val childCount = childCount
            if (childCount > 0)
                repeat(childCount) {
                    applyDotScale(getChildAt(it), if (it == index) 1f else 0f)
                }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val size = pageCount
        // Offsets 0 and 1 mean the page has settled, and that state is left to onPageSelected.
        if (size == 0 || positionOffset == 0f || positionOffset == 1f) return
        val pageIndex = position % size

        indicator.apply {
            getChildAt(pageIndex)?.apply {
                // For example, at position 2 with offset 0.25, dot 2 is set to scale 0.75 and dot
                // 3 to 0.25.
                applyDotScale(this, 1 - positionOffset)
            }
            // On the last dot this index is out of range, getChildAt returns null, and only the
            // fading dot is updated.
            getChildAt(pageIndex + 1)?.apply {
                applyDotScale(this, positionOffset)
            }
        }
    }
}
