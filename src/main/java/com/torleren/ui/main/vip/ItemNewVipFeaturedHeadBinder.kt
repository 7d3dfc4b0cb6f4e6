/*
 * Header binder for the new VIP featured page that splits one NewVipFeaturedRecommendHeader row
 * between two child binders sharing the row's view binding. The member_status field goes to a
 * status binder on the included information layout, and the flash list goes to a banner binder on
 * the head layout itself. Child callbacks are forwarded to the four abstract methods. Ad clicks
 * are the exception and are handled here by editing the adapter's data.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.notifyItemChanged
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.bean.vip.newVip.NewVipFeaturedStatus
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.binder.ParentChildBinder
import com.torleren.component_list.databinding.ItemNewVipFeaturedInformationBinding
import com.torleren.component_main.databinding.ItemNewVipHeadBinding
import com.torleren.view.WindowInsetsHelper

/**
 * 新的會員超前看[NewVipFeaturedRecommendHeader] Header布局
 */
abstract class ItemNewVipFeaturedHeadBinder(activity: Activity) :
    ParentChildBinder<NewVipFeaturedRecommendHeader, ItemNewVipFeaturedHeadBinder.VipHeaderViewHolder>() {

    /**
     * All three holders wrap views of one inflated ItemNewVipHeadBinding; childHolder uses only
     * its includeNewVipInformation sub-binding.
     */
    class VipHeaderViewHolder(viewBinding: ItemNewVipHeadBinding) :
        ViewBindingHolder<NewVipFeaturedRecommendHeader, ItemNewVipHeadBinding>(viewBinding) {
        val bannerHolder = ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>(viewBinding)
        val childHolder = ViewBindingHolder<NewVipFeaturedStatus?, ItemNewVipFeaturedInformationBinding>(viewBinding.includeNewVipInformation)
    }

    init {
        // Header clicks map to onRetry and renew clicks to onMoreClicked, not to handlers with
        // matching names.
        addChildBinder(NewVipFeaturedRecommendHeader::member_status, VipHeaderViewHolder::childHolder, object : NewVipFeaturedStatusBinder() {
            override fun onHeaderClick() {
                onRetry()
            }

            override fun onEquityClick(equity: NewVipFeaturedStatusEquity) {
                onEquityClicked(equity)
            }

            override fun onRenewClick() {
                onMoreClicked()
            }
        })

        addChildBinder<List<IdGetter>, ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>>(NewVipFeaturedRecommendHeader::flash, VipHeaderViewHolder::bannerHolder, object : NewVipHeadBinder(activity) {
            override fun onFlashClick(flash: Flash) {
                onFlashClicked(flash)
            }

            override fun onAdClick(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
                // 找到持有该轮播数据的 header，移除广告后刷新
                adapterItems.find {
                    // Identity (===) rather than equality picks the header whose flash list is the
                    // very object bound to this banner holder, so another header with equal
                    // content is left alone; if none matches, nothing happens.
                    it is NewVipFeaturedRecommendHeader && it.flash === holder.item
                }?.let {
                    it as NewVipFeaturedRecommendHeader
                    // The ad is removed from that list in place, and notifyItemChanged re-binds
                    // the row so the banner shows the shorter list.
                    it.flash.remove(ad)
                    adapter.notifyItemChanged(it)
                }
            }
        })
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): VipHeaderViewHolder {
        return VipHeaderViewHolder(
            ItemNewVipHeadBinding.inflate(inflater, parent, false)
        )
    }

    override fun onViewHolderCreated(holder: VipHeaderViewHolder, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // Applied when the holder is created, so the top-margin adjustment runs once per holder
        // rather than on each bind.
        WindowInsetsHelper.adjustTopMargin(holder.viewBinding.tvTitle)
    }

    /**
     * 点击列表tip
     */
    abstract fun onFlashClicked(flash: Flash)

    /**
     * 仅限顶部tip的
     */
    abstract fun onEquityClicked(equity: NewVipFeaturedStatusEquity)

    /**
     * 更多权益被点击
     */
    abstract fun onMoreClicked()

    /**
     * 重试
     */
    abstract fun onRetry()
}
