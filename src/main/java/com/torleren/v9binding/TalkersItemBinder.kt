/*
 * Binds one tile of the talkers page: the holder's view is clipped to rounded corners once when
 * created, and each bind loads the bean's cover image.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

internal abstract class TalkersItemBinder : BaseClickableBinder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>(
    ItemMainV9TileTalkersPageItemBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>,
        group: ViewGroup) {
        super.onViewHolderCreated(holder, group)

        // The 8dp radius is converted to pixels with the holder's context; clipToOutline makes the
        // content follow the rounded outline instead of drawing square corners.
        holder.itemView.run {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 8f))
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>,
        bean: MainSectionBean) {
        holder.viewBinding.image.setImageUrl(bean.cover, R.drawable.site_detail_recommend_2_3)

    }
}
