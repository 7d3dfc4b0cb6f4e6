/*
 * Fills a live-speech row from a LiveSpeechInfo. The isRecommend flag is fixed per binder
 * instance, and it decides whether the times badge shows a fixed live label or the item's own
 * times text. The badge fill colour is chosen the same way. The cover, title and num fields are
 * bound the same way in both modes.
 */
package com.torleren.ui.search.binder

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchAllLiveSpeechBinding
import com.torleren.viewModel.setImageUrl

abstract class LiveSpeechBinder(
    private val isRecommend: Boolean
) : BaseClickableBinder<LiveSpeechInfo, ItemSearchAllLiveSpeechBinding>(ItemSearchAllLiveSpeechBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<LiveSpeechInfo, ItemSearchAllLiveSpeechBinding>,
        info: LiveSpeechInfo
    ) {
        val binding = holder.viewBinding

        binding.ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = info.title
        binding.tvStatus.text = info.num

        if (isRecommend) {
            // The label has seven characters. The span runs from index 4 to the end, so only the
            // last three characters are coloured.
            binding.tvTimes.text = SpannableString("演讲局·直播中").apply {
                setSpan(
                    ForegroundColorSpan(0xFFFF6060.toInt()), 4, length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Both branches set the fill colour, so a recycled view never keeps the other mode's
            // badge colour.
            binding.tvTimes.shapeHelper.fillColor = ColorStateList.valueOf(0x7F000000)
        } else {
            binding.tvTimes.text = info.times
            binding.tvTimes.shapeHelper.fillColor = ColorStateList.valueOf(0xFF7123D7.toInt())
        }
    }

}
