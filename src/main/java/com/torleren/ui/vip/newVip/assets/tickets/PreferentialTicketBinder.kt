/*
 * Binds a ticket row the way TicketBinder does, then replaces the tvUse label with vertical text
 * of one character per line. The label reads "expired" when section.status is 0 and "exchanged"
 * for any other status.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.binder.ticket.TicketBinder
import com.torleren.component_base.databinding.ItemTicketBinding

class PreferentialTicketBinder(type: Int) : TicketBinder<AssetsPreferentialSection>(type) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<AssetsPreferentialSection, ItemTicketBinding>,
        section: AssetsPreferentialSection,
    ) {
        super.onBindViewHolder(holder, section)
        holder.viewBinding.apply {
            if (section.status == 0) {
                tvUse.text = "已\n过\n期"
            } else {
                tvUse.text = "已\n兑\n换"
            }
        }
    }
}
