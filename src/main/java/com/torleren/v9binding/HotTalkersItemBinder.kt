/*
 * Renders one fixed-width talker card from a MainSectionBean. View-holder creation sets the
 * rounded clipping and the width once, and each bind fills the avatar, new tag, name and brief.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9HotTalkersItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

/**
 * 小卡片式推荐达人项binder
 */
internal abstract class HotTalkersItemBinder(
    private val itemWidth: Int
) : BaseClickableBinder<MainSectionBean, ItemMainV9HotTalkersItemBinding>(
    ItemMainV9HotTalkersItemBinding::inflate
) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9HotTalkersItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)

        // 设置圆角裁剪
        holder.itemView.run {
            // The outline provider alone does not clip anything; clipToOutline on the next line
            // makes the card's content follow the 8dp rounded corners, converted to pixels for the
            // current screen.
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPxFloat(holder.context, 8f))
            clipToOutline = true
        }


        // The width is set once at creation from the value passed to the constructor, so every
        // holder this binder creates shares the same width, and the height follows the content.
        holder.viewBinding.root.updateLayoutParams {
            // 设置宽度高度适配
            width = itemWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9HotTalkersItemBinding>, bean: MainSectionBean
    ) = holder.viewBinding.run {
        header.setImageUrl(bean.talker_icon, resId = R.drawable.default_detail_recommend_1)

        // Only the exact value 1 shows the tag; any other value hides it, so a recycled holder
        // never keeps a stale tag.
        newTag.isVisible = bean.new == 1
        talkerName.text = bean.talkerName
        summary.text = bean.brief
    }

}
