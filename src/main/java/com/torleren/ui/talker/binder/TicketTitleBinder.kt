/*
 * Binds a TicketTitle by copying its title text into the layout's title view.
 */
package com.torleren.ui.talker.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.TicketTitle
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.databinding.ItemBuyticketNewTitleBinding

/**
 * 门票标题绑定器。
 */
class TicketTitleBinder :
    ViewBindingItemBinder<TicketTitle, ItemBuyticketNewTitleBinding>(ItemBuyticketNewTitleBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<TicketTitle, ItemBuyticketNewTitleBinding>,
        title: TicketTitle
    ) = holder.viewBinding.run {
        // The parameter named title hides the binding's title view inside run, so this.title is
        // needed to reach the view.
        this.title.text = title.title
    }
}
