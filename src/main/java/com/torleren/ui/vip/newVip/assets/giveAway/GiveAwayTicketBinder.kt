/*
 * Binds each Ticket row by putting its name into the title view and its num value into the
 * quantity view, using the item binder's view binding.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.Ticket
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemGiveAwayBuddyRuleBinding

class GiveAwayTicketBinder :
    ViewBindingItemBinder<Ticket, ItemGiveAwayBuddyRuleBinding>(ItemGiveAwayBuddyRuleBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<Ticket, ItemGiveAwayBuddyRuleBinding>, ticket: Ticket) {
        holder.viewBinding.run {
            title.setText(ticket.name)
            quantity.setText(ticket.num)
        }
    }
}
