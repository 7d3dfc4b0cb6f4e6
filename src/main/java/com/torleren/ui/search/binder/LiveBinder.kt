/*
 * Fills a live search row from a SearchResultDetail: the cover, the title, a play count and a
 * status label. The label's text and colour depend on the action string. "live", "timing" and
 * "record" each get their own string resource and colour. The class is abstract, so the click
 * behaviour comes from BaseClickableBinder.
 */
package com.torleren.ui.search.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchLiveBinding
import com.torleren.viewModel.setImageUrl

abstract class LiveBinder :
    BaseClickableBinder<SearchResultDetail, ItemSearchLiveBinding>(ItemSearchLiveBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<SearchResultDetail, ItemSearchLiveBinding>,
        detail: SearchResultDetail
    ) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(detail.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = detail.title
        binding.tvPlayCount.text = detail.num

        // Any other action clears tvStatus in this bind.
        when (detail.action) {
            "live" -> {
                // 直播
                binding.tvStatus.setText(R.string.main_live_type_living_replace)
                binding.tvStatus.setTextColor(0xFFFF5C52.toInt())
            }
            "timing" -> {
                binding.tvStatus.setText(R.string.main_live_type_timing)
                binding.tvStatus.setTextColor(0xFF00B0F0.toInt())
            }
            "record" -> {
                binding.tvStatus.setText(R.string.main_live_type_record)
                binding.tvStatus.setTextColor(0xFFFAA623.toInt())
            }
            else -> {
                // Rows are recycled, so without this a reused view would keep the label from its
                // previous item.
                binding.tvStatus.text = ""
            }
        }
    }
}
