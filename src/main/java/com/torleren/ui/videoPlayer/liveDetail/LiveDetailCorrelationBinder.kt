/*
 * Binds one LiveDetailInfo to a list row with a cover image, a live badge and a title. The row
 * whose id matches the liveDetailInfo passed to the constructor is highlighted, and the class adds
 * only this binding to BaseClickableBinder.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ItemIjkLiveDetailCorrelationBinding
import com.torleren.viewModel.setImageUrl

/**
 * [LiveDetailInfo]绑定器。
 * */
abstract class LiveDetailCorrelationBinder(
    private val liveDetailInfo: LiveDetailInfo
) : BaseClickableBinder<LiveDetailInfo, ItemIjkLiveDetailCorrelationBinding>(ItemIjkLiveDetailCorrelationBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LiveDetailInfo, ItemIjkLiveDetailCorrelationBinding>,
        item: LiveDetailInfo
    ) {
        val binding = holder.viewBinding

        // Items are compared by id, so a different object with the same id still counts as
        // selected.
        val select = item.id == liveDetailInfo.id

        //绑定封面图
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)

        //绑定直播角标
        val liveBadge: View = binding.vLiving
        val visibility = if (item.isLiving) View.VISIBLE else View.GONE
        liveBadge.visibility = visibility
        // The same visibility value is passed to VdsAgent right after it is set, for both VISIBLE
        // and GONE.
        VdsAgent.onSetViewVisibility(liveBadge, visibility)

        //绑定标题
        binding.tvTitle.text = item.title
        // Hex ARGB literals above Int.MAX_VALUE are Long in Kotlin, so toInt() is needed. The
        // selected row gets 0xFFF8A91A and the other rows get 0xFFF121212.
        binding.tvTitle.setTextColor(if (select) 0xFFF8A91A.toInt() else 0xFF121212.toInt())
    }
}
