/*
 * Builds the standard Flash banner from an IncludeCommonBannerBinding. showHeightDotItemIndicator
 * selects one of two indicator styles. onViewHolderCreated makes the matching views visible and
 * hides the others, then sizes the pager from the banner background's padding at a 16:9 ratio.
 * Each holder gets its own FlashBannerBinder as controller, its clicks go to onFlashClick, and
 * showItemTitle is passed to it unchanged.
 */
package com.torleren.binder.banner2

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.CircleProgressBannerIndicatorAnim
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_list.R
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.util.kotlin.LazyViewHolderProperty
import com.torleren.widget.BGABanner
import com.torleren.util.DensityUtils

/**
 * 普通的 BGABanner
 */
abstract class CommonBannerBinder(
    /** 控制 title 显示的位标记 */
    private val showItemTitle: Int,
    private val showHeightDotItemIndicator: Boolean,
) : ViewBindingBannerBinder<Flash, IncludeCommonBannerBinding>(IncludeCommonBannerBinding::inflate) {

    /**
     * 定义指示器的样式，默认为：[CircleProgressBannerIndicatorAnim]
     */
    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<Flash> by LazyViewHolderProperty<ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>, BannerIndicatorListener<Flash>>(R.id.bannerDotIndicatorAnim) {
        // Built from the holder: the height-dot style draws into llContentIndicator, while the
        // circle style uses the progress text and list. These are the same views
        // onViewHolderCreated shows for each style.
        if (showHeightDotItemIndicator) {
            HeightDotBannerIndicatorAnim(
                it.context,
                it.viewBinding.llContentIndicator
            )
        } else {
            CircleProgressBannerIndicatorAnim(
                it.viewBinding.tvProgress,
                it.viewBinding.rvProgress
            )
        }
    }

    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.vpBanner: BGABanner
        get() = viewBinding.vpBanner

    override fun onViewHolderCreated(holder: ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        //控制指示器
        holder.viewBinding.llContentIndicator.run {
            visibility = if (showHeightDotItemIndicator) View.VISIBLE else View.GONE
            if (showHeightDotItemIndicator) {
                // A transparent divider 3 dp wide with zero height puts a 3 dp gap between the
                // dots without drawing anything.
                setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                setDividerDrawable(GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setBounds(0, 0, DensityUtils.dp2px(holder.context, 3F), 0)
                    setSize(DensityUtils.dp2px(holder.context, 3F), 0)
                })
            }
        }
        holder.viewBinding.rvProgress.run {
            // The progress views are shown exactly when the dot row is hidden, so only one
            // indicator style is visible at a time.
            visibility = if (showHeightDotItemIndicator) View.GONE else View.VISIBLE
        }
        holder.viewBinding.tvProgress.run {
            visibility = if (showHeightDotItemIndicator) View.GONE else View.VISIBLE
        }
        val rect = Rect()
        // If the drawable is missing, rect stays all zero and the banner gets no padding.
        holder.getDrawable(R.drawable.bg_main_main_banner)?.getPadding(rect)
        // 1.7777778 is 16 divided by 9.
        holder.viewBinding.vpBanner.applyPaddingAndRatio(bannerPadding = rect, ratio = 1.7777778F)
    }

    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.bannerController: VideoBanner2Binder<Flash> by LazyViewHolderProperty<ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>, VideoBanner2Binder<Flash>>(R.id.bannerController) {
        // The clicked view is dropped; only the Flash item reaches onFlashClick.
        FlashBannerBinder(it.itemView, it.viewBinding.vpBanner, it.viewBinding.flVideo, it.viewBinding.vvBannerVideo, showItemTitle) { _, item ->
            onFlashClick(item)
        }
    }

    abstract fun onFlashClick(item: Flash)

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_DOT = 1
        const val TYPE_CIRCLE = 2

        const val TYPE_HEIGHT_DOT = 3
    }
}
