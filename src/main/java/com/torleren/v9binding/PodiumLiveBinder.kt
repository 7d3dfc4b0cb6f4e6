/*
 * Draws a podium live card. A rounded, translucent dark overlay drawable is set on the holder
 * once, at creation. Each bind then loads the cover and shows the talker name only when it has
 * text.
 */
package com.torleren.v9binding

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.adapter.ViewHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9PodiumLiveItemBinding
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

/**
 * 讲台直播（现场直播）直播binder
 */
internal abstract class PodiumLiveBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9PodiumLiveItemBinding>(ItemMainV9PodiumLiveItemBinding::inflate) {

    private fun createCoverDrawable(holder: ViewHolder<*>) =
        GradientDrawable().apply {
            // ColorStateList.valueOf takes an ARGB int, so this is black at alpha 0x7f (about half
            // opaque) and dims the cover beneath it.
            color = ColorStateList.valueOf(0x7f000000)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtils.dpToPxFloat(holder.context, 8f)
        }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9PodiumLiveItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // A new drawable is made per holder here rather than in onBindViewHolder, so recycled
        // holders reuse it instead of allocating one on every bind.
        holder.viewBinding.foreground.setImageDrawable(createCoverDrawable(holder))
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9PodiumLiveItemBinding>,
        bean: MainSectionBean
    ) = holder.viewBinding.run {
        ivCover.setImageUrl(bean.cover, resId = R.drawable.site_detail_recommend_077_1)
        tvTalkerName.text = bean.talkerName
        // Null, empty and whitespace-only names all hide the view.
        tvTalkerName.isVisible = !bean.talkerName.isNullOrBlank()
    }

}
