/*
 * Binds the head item, a banner inside an included title layout, together with an indicator built
 * from the background image and the dot container. The base banner binder reaches the banner view,
 * the indicator listener and the controller through the overridden extension getters, which read
 * objects created lazily for each holder. When a holder is created, the banner gets padding from a
 * drawable and a fixed ratio, and its container is clipped to a rounded rectangle. Flash and ad
 * clicks from the controller reach the abstract onFlashClick and onAdClick.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.graphics.Outline
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.IdentifiedBannerBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemNewVipHeadBinding
import com.torleren.util.kotlin.LazyViewHolderProperty
import com.torleren.widget.BGABanner
import com.torleren.util.DensityUtils

abstract class NewVipHeadBinder(activity: Activity) :
    IdentifiedBannerBinder<IdGetter, ItemNewVipHeadBinding>(HeadBindingInflater) {

    /**
     * banner指示器
     */
    private val indicatorAnimDelegate = LazyViewHolderProperty(R.id.bannerDotIndicatorAnim, IndicatorHolderFactory)

    /**
     * IndicatorHolderFactory builds a holder's indicator on first access, keyed by the
     * bannerDotIndicatorAnim id, and the same indicator serves as the banner's indicator listener.
     */
    private val ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>.indicatorAnim: VipBannerIndicator
            by indicatorAnimDelegate

    override fun ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>.getIndicatorListener(): BannerIndicatorListener<IdGetter> = indicatorAnim

    override fun ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>.getController(): VipBannerBinder = bannerController

    /**
     * Builds the controller from the holder's banner, video container and video view. Its flash
     * callback drops the first argument, and its ad callback passes the holder along.
     */
    private val bannerControllerDelegate =
        LazyViewHolderProperty(R.id.bannerController) { holder: ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding> ->
            VipBannerBinder(
                activity, holder.itemView,
                holder.viewBinding.includeNewVipTitle.vpBanner,
                holder.viewBinding.includeNewVipTitle.flVideo,
                holder.viewBinding.includeNewVipTitle.vvBannerVideo,
                { _, flash -> onFlashClick(flash) },
                { ad -> onAdClick(holder, ad) }
            )
        }

    override fun ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>.getBanner(): BGABanner = viewBinding.includeNewVipTitle.vpBanner

    override fun onViewHolderCreated(holder: ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>, group: ViewGroup) {
        // super runs first, so the base setup is done before the banner's padding and the outline
        // are changed.
        super.onViewHolderCreated(holder, group)
        val bound = Rect()
        // If the drawable is missing or has no padding, bound stays all zero and the banner gets
        // no extra padding.
        holder.getDrawable(R.drawable.bg_main_main_banner)?.getPadding(bound)
        holder.viewBinding.includeNewVipTitle.vpBanner.applyPaddingAndRatio(
            bannerPadding = bound,
            ratio = 1.7777778f
        )
        holder.viewBinding.includeNewVipTitle.root.apply {
            // Clipping to the outline rounds the corners of the whole included title block, not
            // just its background.
            outlineProvider = RoundRectOutlineProvider(holder)
            clipToOutline = true
        }
    }

    /**
     * Banner控制器
     */
    val ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>.bannerController: VipBannerBinder
            by bannerControllerDelegate

    abstract fun onFlashClick(flash: Flash)

    abstract fun onAdClick(holder: ViewBindingHolder<List<IdGetter>, *>, adView: IdViewAd)

    class RoundRectOutlineProvider(private val holder: ViewBindingHolder<*, *>) : ViewOutlineProvider() {
        // The 10dp radius is converted once, from the holder's context, when the provider is
        // created.
        private val radius = DensityUtils.dpToPxFloat(holder.context, 10f)
        override fun getOutline(view: View, outline: Outline) {
            // Reads the view's current size on each call, so the rounded shape follows layout
            // changes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }

    companion object {
        private object IndicatorHolderFactory : (ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>) -> VipBannerIndicator {
            override fun invoke(holder: ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>): VipBannerIndicator {
                // Ties the indicator to the background image ivBg and the dot container in the
                // included title layout.
                return VipBannerIndicator(
                    holder.context,
                    holder.viewBinding.ivBg,
                    holder.viewBinding.includeNewVipTitle.llContentIndicator
                )
            }
        }

        /**
         * Adapts the generated binding's inflate method to the function type the base binder
         * expects.
         */
        private object HeadBindingInflater
            : (LayoutInflater, ViewGroup?, Boolean) -> ItemNewVipHeadBinding {
            override fun invoke(
                layoutInflater: LayoutInflater,
                group: ViewGroup?,
                attachToParent: Boolean
            ): ItemNewVipHeadBinding {
                return ItemNewVipHeadBinding.inflate(layoutInflater, group, attachToParent)
            }
        }
    }

}
