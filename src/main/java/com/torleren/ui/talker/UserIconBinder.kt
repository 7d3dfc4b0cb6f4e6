/*
 * Binds a BaseUser into a single icon item whose root view shows the user's head image, inflated
 * through UserIconInflater.
 */
package com.torleren.ui.talker

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.BaseUser
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemLiveDetailPrologueExtraUserIconBinding
import com.torleren.viewModel.setImageUrl

open class UserIconBinder : ViewBindingItemBinder<BaseUser, ItemLiveDetailPrologueExtraUserIconBinding>(UserIconInflater) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<BaseUser, ItemLiveDetailPrologueExtraUserIconBinding>,
        item: BaseUser
    ) {
        // headimgurl is loaded into the root view itself, with default_head_icon passed as the
        // default drawable.
        holder.viewBinding.root.setImageUrl(item.headimgurl, R.drawable.default_head_icon)
    }
}
