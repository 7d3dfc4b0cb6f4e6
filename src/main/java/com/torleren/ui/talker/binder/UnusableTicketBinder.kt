/*
 * Reuses TicketBinder's ticket drawing for TicketUnusable items, then removes the use button from
 * each bound item.
 */
package com.torleren.ui.talker.binder

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.TicketUnusable
import com.torleren.binder.ticket.TicketBinder
import com.torleren.component_base.databinding.ItemTicketBinding

/**
 * 不可用门票绑定器。使用默认的门票，但需要去掉"使用"按钮。
 */
class UnusableTicketBinder : TicketBinder<TicketUnusable>(
    1
) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<TicketUnusable, ItemTicketBinding>,
        unusable: TicketUnusable
    ) {
        // Hiding the button after the base bind makes GONE the final state, even if the base
        // binding sets tvUse's visibility. GONE also frees the button's layout space.
        super.onBindViewHolder(holder, unusable)
        // 隐藏使用按钮。
        holder.viewBinding.tvUse.visibility = View.GONE
    }
}
