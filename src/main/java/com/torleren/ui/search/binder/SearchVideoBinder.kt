/*
 * Binds a SearchResultDetail into an ItemSearchVideoBinding row. Cover, duration, title, talker
 * name and play count are copied straight across, then payType picks the badge state. Each badge
 * change is also reported to VdsAgent with the matching visibility constant.
 */
package com.torleren.ui.search.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchVideoBinding
import com.torleren.viewModel.setBackgroundTintRes
import com.torleren.viewModel.setImageUrl

/** 直播搜索结果 */
abstract class SearchVideoBinder :
    BaseClickableBinder<SearchResultDetail, ItemSearchVideoBinding>(SearchVideoInflater) {

    override fun bindItem(
        holder: ViewBindingHolder<SearchResultDetail, ItemSearchVideoBinding>,
        detail: SearchResultDetail
    ) {
        holder.viewBinding.run {
            // 加载封面图
            cover.setImageUrl(detail.cover, R.drawable.video_detail_recommend)
            duration.text = detail.duration
            title.text = detail.title
            // 加载topic主播名称和回播数量.
            talkerName.text = detail.talkerName
            playCount.text = detail.play_count
            // 付费标识
            when (detail.payType) {
                // Only 0, 1 and 2 are handled. Any other payType leaves vipBadge with the text,
                // tint and visibility of the row's previous bind. Types 1 and 2 differ only in
                // string and tint resource.
                0 -> {
                    vipBadge.isVisible = false
                    // GONE is passed as a constant, matching what isVisible = false sets.
                    VdsAgent.onSetViewVisibility(vipBadge, View.GONE)
                }
                1 -> {
                    vipBadge.setText(R.string.live_index_vip)
                    vipBadge.setBackgroundTintRes(R.color.livePayType_vip)
                    vipBadge.isVisible = true
                    VdsAgent.onSetViewVisibility(vipBadge, View.VISIBLE)
                }
                2 -> {
                    vipBadge.setText(R.string.live_index_pay)
                    vipBadge.setBackgroundTintRes(R.color.livePayType_allPay)
                    vipBadge.isVisible = true
                    VdsAgent.onSetViewVisibility(vipBadge, View.VISIBLE)
                }
            }
        }

    }

    /**
     * Singleton inflater passed to the base constructor, forwarding to the generated inflate
     * method.
     */
    object SearchVideoInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchVideoBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchVideoBinding =
            ItemSearchVideoBinding.inflate(inflater, parent, attachToParent)
    }

}
