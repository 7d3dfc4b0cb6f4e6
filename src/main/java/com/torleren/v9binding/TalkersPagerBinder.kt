package com.torleren.v9binding

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.drakeet.multitype.d_2
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.LinearSublistIndicator
import com.torleren.binder.sublist.PagerSublistBinder
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.util.DensityUtils

/**
 * 达人卡片列表左右内边距
 */
private const val PADDING_DP = 10.5f

/**
 * 达人分页binder
 */
abstract class TalkersPagerBinder : PagerSublistBinder<MainSectionBean, TalkerSectionArray>() {

    override fun createItemViewBinder(
        holder: ViewBindingHolder<TalkerSectionArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ) : d_2<MainSectionBean, *> {

        // 一屏显示3个达人卡片
        val itemWidth = (parent.measuredWidth - DensityUtils.dp2px(holder.context, PADDING_DP * 2)) / 3 -
                DensityUtils.dp2px(holder.context, 11f)

        // The click goes to onTalkerClick of this pager binder, not to the card binder.
        return object : HotTalkersItemBinder(itemWidth) {
            override fun accept(bean: MainSectionBean) {
                onTalkerClick(bean)
            }
        }
    }

    override fun createSnapHelper(): SnapHelper = LinearSnapHelper()

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<TalkerSectionArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)

        holder.viewBinding.rvContent.run {
            setHasFixedSize(true)
            // Clipping is off and padding is not clipped, so cards can scroll into the 10.5dp side
            // padding instead of being cut at its edge.
            clipChildren = false
            clipToPadding = false
            val padding = DensityUtils.dp2px(holder.context, PADDING_DP)
            // Only start and end change, and the existing top and bottom padding are kept.
            // Relative padding mirrors correctly in RTL layouts.
            setPaddingRelative(padding, paddingTop, padding, paddingBottom)
        }

        holder.viewBinding.llContentIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = DensityUtils.dp2px(holder.context, 15f)
        }
    }


    override fun createIndicator(
        holder: ViewBindingHolder<TalkerSectionArray, ItemMainTalkersPagerBinding>,
        showIndicator: Boolean
    ): SublistIndicatorListener = TalkersPagerIndicator(
        showIndicator = showIndicator,
        indicatorsContainer = holder.viewBinding.llContentIndicator
    )

    private class TalkersPagerIndicator(showIndicator: Boolean, indicatorsContainer: LinearLayout) :
        LinearSublistIndicator(indicatorsContainer, showIndicator) {
        // With exactly 3 items there is one page, so the selection is always 0. Otherwise it is
        // the position divided by 3, rounded up: 0→0, 3→1, 4→2.
        override fun resolveSelection(itemCount: Int, firstVisibleItemPosition: Int): Int {
            return if (itemCount == 3) {
                0
            } else {
                firstVisibleItemPosition / 3 + if (firstVisibleItemPosition % 3 != 0) 1 else 0
            }
        }
    }

    abstract fun onTalkerClick(bean: MainSectionBean)
}
