/*
 * Shows a HotTalkerArray as a horizontal pager of talker banners. The parent PagerSublistBinder
 * asks this class for three pieces: the nested banner binder, the snap helper and the page
 * indicator. A click on any banner is passed on to onTalkerClick. When the holder is created, the
 * inner RecyclerView gets equal start and end padding with clipping turned off, so banners can
 * scroll into the padded area.
 */
package com.torleren.ui.talker.a2z.header

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.sublist.LinearSublistIndicator
import com.torleren.binder.sublist.PagerSublistBinder
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.util.DensityUtils

// 内容两侧的留白。
private const val HORIZONTAL_PADDING = 10.5f

abstract class TalkerHeaderBinder :
    PagerSublistBinder<Talker, HotTalkerArray>() {

    /**
     * 主播点击事件。
     */
    abstract fun onTalkerClick(talker: Talker)

    // 创建嵌套的主播Banner绑定器，点击转发至onTalkerClick。
    override fun createItemViewBinder(
        holder: ViewBindingHolder<HotTalkerArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ): ItemViewBinder<Talker, *> = object : TalkerBannerBinder() {
        // The banner's click callback forwards the tapped talker to the outer binder's abstract
        // handler.
        override fun accept(talker: Talker) {
            onTalkerClick(talker)
        }
    }

    /**
     * After a fling, LinearSnapHelper settles on the item nearest the center of the list.
     */
    override fun createSnapHelper(): SnapHelper = LinearSnapHelper()


    // ViewHolder创建时的回调。
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<HotTalkerArray, ItemMainTalkersPagerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.rvContent.apply {
            clipChildren = false
            // With clipToPadding off, items are drawn inside the padding instead of being cut at
            // its edge.
            clipToPadding = false
            // 内容两侧留空间(Banner)。
            val start = DensityUtils.dp2px(holder.context, HORIZONTAL_PADDING)
            // Start and end use the same 10.5dp value, so the side gaps match.
            val end = DensityUtils.dp2px(holder.context, HORIZONTAL_PADDING)
            // The relative form keeps the existing top and bottom padding and swaps start and end
            // in right-to-left layouts.
            setPaddingRelative(start, paddingTop, end, paddingBottom)
        }
    }

    /**
     * An indicator whose selected position is clamped, so the selection stops moving once the last
     * three items are reached.
     */
    class TalkerPagerPositionCalculator(
        private val showIndicator: Boolean,
        layout: LinearLayout
    ) : LinearSublistIndicator(layout, showIndicator) {
        override fun resolveSelection(itemCount: Int, firstVisibleItemPosition: Int): Int {
            // 项数不超过3时固定为0，否则不超过itemCount - 3。
            return when {
                itemCount <= 3 -> {
                    0
                }
                else -> {
                    // With itemCount 5, a first visible position of 4 gives min(4, 2) = 2, and a
                    // first visible position of 1 gives 1. With itemCount 3 the result is always
                    // 0.
                    minOf(firstVisibleItemPosition, itemCount - 3)
                }
            }
        }
    }

    // 创建指示器。
    override fun createIndicator(
        holder: ViewBindingHolder<HotTalkerArray, ItemMainTalkersPagerBinding>,
        showIndicator: Boolean
    ): SublistIndicatorListener {
        // The indicator is built over the holder's llContentIndicator layout.
        return TalkerPagerPositionCalculator(
            showIndicator,
            holder.viewBinding.llContentIndicator
        )
    }
}
