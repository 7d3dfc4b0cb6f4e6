/*
 * Provides a banner binder for ad and flash items. Each view holder lazily gets an indicator
 * animation and an AdItemController, which drives the banner, its video view and the item
 * callbacks. Subclasses handle clicks and dislikes through two abstract methods. When a holder is
 * created, the banner takes the padding of its background drawable and a 16:9 ratio, and the video
 * view is clipped to rounded corners.
 */
package com.torleren.binder.banner2

import android.app.Activity
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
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
 * 广告轮播图：快闪类型
 */
abstract class CommonAdBannerBinder(activity: Activity?, private val showItemTitle: Int, private val showHeightDotItemIndicator: Boolean) :
    IdBannerBinder<IdGetter, IncludeCommonBannerBinding>(IncludeCommonBannerBinding::inflate) {

    companion object {
        /**
         * These are bit flags passed in as showItemTitle; STYLE_FULL combines the title and
         * indicator bits into 3.
         */
        const val STYLE_NONE = 0
        const val STYLE_TITLE = 1
        const val STYLE_INDICATOR = 2
        const val STYLE_FULL = STYLE_TITLE or STYLE_INDICATOR
    }

    /**
     * 动画使用的指示器
     */
    override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter>
            by LazyViewHolderProperty(R.id.bannerDotIndicatorAnim) {
                // The flag chooses between the height-dot indicator built inside
                // llContentIndicator and the circle progress indicator built from tvProgress and
                // rvProgress.
                if (showHeightDotItemIndicator) {
                    HeightDotBannerIndicatorAnim<IdGetter>(it.context, it.viewBinding.llContentIndicator)
                } else {
                    CircleProgressBannerIndicatorAnim<IdGetter>(it.viewBinding.tvProgress, it.viewBinding.rvProgress)
                }
            }

    override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.bannerController: VideoBanner2Binder<IdGetter>
            by LazyViewHolderProperty(R.id.bannerController) {
                AdItemController(
                    activity ?: it.itemView.context as Activity,
                    it.itemView,
                    it.viewBinding.vpBanner,
                    it.viewBinding.flVideo,
                    it.viewBinding.vvBannerVideo,
                    showItemTitle,
                    { _, flash -> onItemClick(flash) }
                ) { ad ->
                    onAdDislike(it, ad)
                }
            }

    override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.vpBanner: BGABanner
        get() = viewBinding.vpBanner

    abstract fun onItemClick(flash: Flash)

    abstract fun onAdDislike(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)

        // 16:9 宽高比，内边距取自轮播图背景
        holder.viewBinding.vpBanner.applyPaddingAndRatio(
            bannerPadding = Rect().apply {
                holder.getDrawable(R.drawable.bg_main_main_banner)?.getPadding(this)
            }, ratio = 16 / 9f
        )

        holder.viewBinding.vvBannerVideo.apply {
            outlineProvider = RoundOutlineProvider(holder)
            clipToOutline = true
        }
    }

    private class RoundOutlineProvider(private val holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>) :
        ViewOutlineProvider() {

        /**
         * The 10 dp radius is converted once per provider, while getOutline reads the view's
         * current size on each call, so the rounded clip follows resizes.
         */
        private val outlineRadius = DensityUtils.dpToPxFloat(holder.context, 10f)

        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, outlineRadius)
        }
    }
}
