/*
 * Binds one live entry: title, start time, view count and a status row whose text color and icon
 * depend on the action string.
 */
package com.torleren.v9binding

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveBinding
import com.torleren.viewModel.setImageTintListCompat

abstract class LiveItemBinder : BaseClickableBinder<MainSectionBean, ItemMainV9LiveBinding>(
    ItemMainV9LiveBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveBinding>,
        bean: MainSectionBean) {
        val binding = holder.viewBinding

        binding.title.text = bean.title
        binding.startTime.text = bean.beginDate
        binding.watchNum.text = bean.viewcounter

        // Only "live", "record" and "timing" restyle the status row; any other action leaves the
        // text color and icon as they were on this view before.
        when (bean.action) {
            "live" -> {
                binding.statusText.setTextColor(-58276)
                binding.status.setImageResource(R.drawable.ic_speech_living)
                // The same color int as the text tints the icon, and the icon is started when it
                // is an AnimationDrawable.
                binding.status.setImageTintListCompat(ColorStateList.valueOf(-58276))
                (binding.status.drawable as? AnimationDrawable)?.start()
            }
            "record" -> {
                binding.statusText.setTextColor(-350685)
                binding.status.setImageResource(R.mipmap.ic_main_live_record)
                // Clearing the tint lets the record and timing icons draw in their own colors.
                binding.status.setImageTintListCompat(null)
            }
            "timing" -> {
                binding.statusText.setTextColor(-16731920)
                binding.status.setImageResource(R.mipmap.ic_main_live_timing)
                binding.status.setImageTintListCompat(null)
            }
        }
        binding.statusText.text = bean.live_show

    }
}
