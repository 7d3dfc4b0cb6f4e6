/*
 * An abstract row binder for a Talker that shows the cover icon, name and brief. Subclasses supply
 * accept, as TalkerDetailNavigator does.
 */
package com.torleren.ui.talker.a2z

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkersTalkBinding
import com.torleren.viewModel.setImageUrl

abstract class TalkerBinder : BaseClickableBinder<Talker, ItemTalkersTalkBinding>(
    TalkerInflater
) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<Talker, ItemTalkersTalkBinding>,
        t: Talker
    ) {
        // default_head_icon is passed as the default drawable for the cover icon.
        holder.viewBinding.ivCover.setImageUrl(t.icon, R.drawable.default_head_icon)
        holder.viewBinding.tvName.text = t.name
        holder.viewBinding.tvInfo.text = t.brief
    }
}
