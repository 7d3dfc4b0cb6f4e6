/*
 * Drives a row of image dots inside a LinearLayout that mirrors a paged list. updateVisibility
 * builds one dot per resolved position, updateSelection marks the dot matching the first visible
 * item, and updateDividers spaces the dots or hides the row when disabled. resolveSelection is the
 * single hook that maps list positions to dot indices, so overriding it changes both the dot count
 * and the selection.
 */
package com.torleren.binder.sublist

import com.torleren.util.DensityUtils
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.torleren.component_list.R
import com.torleren.view.asyncinflater.ViewInflaterInjector

open class LinearSublistIndicator(
    private val indicatorLayout: LinearLayout,
    private val enabled: Boolean,
) : SublistIndicatorListener {

    /**
     * 计算选中的指示器位置
     */
    open fun resolveSelection(itemCount: Int, firstVisibleItemPosition: Int) = firstVisibleItemPosition

    override fun updateDividers() {
        // When disabled this only hides the row; when enabled, the row's visibility is left to
        // updateVisibility.
        if (!isEnabled) {
            indicatorLayout.visibility = View.GONE
        } else {
            // A transparent 4dp-wide divider shown only between children acts purely as spacing
            // between dots.
            indicatorLayout.dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, DensityUtils.dp2px(indicatorLayout.context, 4f), 0)
                setSize(DensityUtils.dp2px(indicatorLayout.context, 4f), 0)
            }
            indicatorLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }


    /**
     * 设置可选状态
     *
     * @param itemCount 总条数
     * @param firstVisibleItemPosition 第一条位置
     */
    override fun updateSelection(itemCount: Int, firstVisibleItemPosition: Int) {
        val resolveSelection: Int = resolveSelection(itemCount, firstVisibleItemPosition)

        val count = indicatorLayout.childCount
        if (count > 0) {
            (0 until (count)).forEach {
                indicatorLayout.getChildAt(it).apply {
                    val selector = it == resolveSelection
                    // Only children whose state changes are touched, so unchanged dots skip a
                    // relayout; a resolved index outside 0 until childCount leaves every dot
                    // unselected.
                    if (isSelected != selector) {
                        isSelected = selector
                        requestLayout()
                    }

                }

            }
        }
    }

    /**
     * 更新可见性
     * @param itemCount 总个数
     */
    override fun updateVisibility(itemCount: Int) {
        // Example with the default mapping: itemCount 3 resolves to index 2, giving 3 dots and a
        // visible row; itemCount 1 resolves to 0, giving 1 dot and a hidden row.
        val resolveSelection: Int = resolveSelection(itemCount, itemCount - 1)

        val childCount: Int = resolveSelection + 1
        // The items are all nulls because dots carry no data; only their count matters to the
        // inflater.
        val emptyList = arrayOfNulls<Any?>(childCount).asList()
        ViewInflaterInjector.inflateWithAdapter(
            indicatorLayout,
            items = emptyList,
            factoryAdapter = ImageIndicatorFactory()
        )

        indicatorLayout.isVisible = resolveSelection != 0

    }

    override val isEnabled: Boolean get() = enabled

    class ImageIndicatorFactory : ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, Any?> {
        /**
         * Any existing ImageView child may be reused. bindView does nothing, since the only
         * per-dot state set in this class is isSelected in updateSelection.
         */
        override fun canReuse(view: View) = view is ImageView

        override fun createView(inflater: LayoutInflater, parent: LinearLayout): View =
            ImageView(parent.context).apply {
                setImageResource(R.drawable.main_talkers_banner_indicator)
                scaleType = ImageView.ScaleType.FIT_XY
            }

        override fun bindView(view: View, bean: Any?) {}
    }
}
