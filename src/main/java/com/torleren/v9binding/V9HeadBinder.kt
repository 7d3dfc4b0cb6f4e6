/*
 * Binds the V9 home header, whose flash list is shown by a nested FlashBannerBinder registered as
 * a child binder that fills the holder's bannerHolder. Banner flash clicks are passed on to the
 * abstract onFlashClick. When an ad is closed, it is removed from the header's own flash list and
 * the outer adapter is asked to rebind that header. The activity is used only to build the banner
 * binder.
 */
package com.torleren.v9binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.notifyItemChanged
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.banner.FlashBannerBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_list.R
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.component_main.databinding.ItemMainV9HeadBinding
import com.torleren.util.kotlin.LazyViewHolderProperty

/**
 * V9首页相关监听实现。
 */
abstract class V9HeadBinder(
    activity: Activity
) : ParentChildBinder<MainV9RecommendHeader, V9HeadViewHolder>() {

    init {
        // Binds each header's flash list into its bannerHolder child holder.
        addChildField(
            MainV9RecommendHeader::flashesById,
            V9HeadViewHolder::bannerHolder,
            object : FlashBannerBinder(
                activity,
                maxDotPerPage = 1,
                supportCirculation = true
            ) {
                override fun onFlashClick(flash: Flash) {
                    this@V9HeadBinder.onFlashClick(flash)
                }

                override fun onAdClose(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
                    (this@V9HeadBinder.adapterItems.find {
                        // Matching is by identity, so the banner holder's item must be the very
                        // list object held in flashesById; a copied list matches no header, and
                        // the close then does nothing.
                        it is MainV9RecommendHeader && it.flashesById === holder.item
                    } as? MainV9RecommendHeader)?.run {
                        // The ad leaves the live list before the header is rebound.
                        flashesById.remove(ad)
                        // Asks the outer adapter to rebind this header, so the banner is bound
                        // again from the shortened list.
                        this@V9HeadBinder.adapter.notifyItemChanged(this)
                    }
                }

                // The lambda builds a HeightDotBannerIndicatorAnim over the holder's
                // llContentIndicator using two fixed colours, and LazyViewHolderProperty keys it
                // by R.id.bannerDotIndicatorAnim.
                override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter>
                        by LazyViewHolderProperty<ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>, BannerIndicatorListener<IdGetter>>(
                    R.id.bannerDotIndicatorAnim
                ) { holder ->
                    HeightDotBannerIndicatorAnim(
                        holder.context,
                        holder.viewBinding.llContentIndicator,
                        0xFF0CFFFC.toInt(),
                        0xFFBBBBBB.toInt()
                    )
                }
            }
        )
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): V9HeadViewHolder {
        return V9HeadViewHolder(ItemMainV9HeadBinding.inflate(inflater, parent, false))
    }

    abstract fun onFlashClick(flash: Flash)
}
