/*
 * Binds one talker section bean as a card with an avatar, name, summary and a new-tag view. It
 * also fixes the card's width to a third of the parent's width minus the 10.5 dp padding on each
 * side.
 */
package com.torleren.ui.main.thumbs

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTalkerBinding
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

internal abstract class TalkerThumbBinder: BaseClickableBinder<ThumbSpeechSectionBean, ItemMainTalkerBinding>(ItemMainTalkerBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemMainTalkerBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // If the parent has not been laid out yet, or a layout is pending, its measuredWidth may
        // be zero or stale. In that case sizing is deferred to TalkerLayoutListener, which runs
        // after the next layout.
        if (!ViewCompat.isLaidOut(group) || group.isLayoutRequested) {
            group.addOnLayoutChangeListener(TalkerLayoutListener(holder))
        } else {
            // three items across the parent, minus its horizontal padding
            holder.itemView.layoutParams.apply {
                width =
                    (group.measuredWidth - DensityUtils.dp2px(holder.context, 10.5f) * 2) / 3
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemMainTalkerBinding>,
        bean: ThumbSpeechSectionBean
    ) {
        val binding = holder.viewBinding

        binding.ivHeader.setImageUrl(bean.icon, R.drawable.default_head_icon)
        binding.tvTalkerName.text = bean.name
        binding.tvSummary.text = bean.brief
        binding.tvNew.let {
            // tvNew is hidden whenever tagIsShow() returns true and is shown otherwise.
            it.isGone = bean.tagIsShow()
        }
    }

}
