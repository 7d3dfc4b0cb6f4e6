/*
 * Binds a TalkerPinyin section header by putting its title into the root text view, which is
 * inflated through TalkerCharInflater.
 */
package com.torleren.ui.talker.a2z

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemTalkersCharBinding

class TalkerCharBinder : ViewBindingItemBinder<TalkerPinyin, ItemTalkersCharBinding>(
    TalkerCharInflater
) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<TalkerPinyin, ItemTalkersCharBinding>,
        t: TalkerPinyin
    ) {
        holder.viewBinding.root.text = t.title
    }
}
