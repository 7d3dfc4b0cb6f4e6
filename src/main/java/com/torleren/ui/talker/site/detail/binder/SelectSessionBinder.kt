/*
 * Binds selectable session tickets as checkbox rows and keeps the chosen ticket in a shared
 * ObservableField handed to the two-way base binder. Row clicks and checkbox clicks both go to
 * onTicketSelected, but only for tickets whose remain_num is above zero. Sold-out rows are
 * disabled and show a sell-out image.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.Ticket
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.component_liveproxy.databinding.ItemSelectSessionBinding
import kotlin.jvm.JvmOverloads

/**
 * 选场次
 */
abstract class SelectSessionBinder @JvmOverloads constructor(
    private val chosenCoupon: ObservableField<Ticket> = ObservableField()
) : BaseEnvironmentTwoWayLayoutBinder<Ticket, ItemSelectSessionBinding>(chosenCoupon, ItemSelectSessionBinding::inflate) {

    private fun onItemClick(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, binder: SelectSessionBinder, view: View) {
        val ticket = holder.item ?: return
        if (ticket.remain_num <= 0) return
        binder.onTicketSelected(ticket)
    }

    /**
     * A CheckBox toggles itself before this listener runs, so for a sold-out ticket the checked
     * state is reset to whether that ticket is the chosen one, which undoes the tap.
     */
    private fun onCheckClick(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, binder: SelectSessionBinder, view: View) {
        val ticket = holder.item ?: return
        if (ticket.remain_num <= 0) {
            holder.viewBinding.checkBox.isChecked = chosenCoupon.get() == ticket
            return
        }
        binder.onTicketSelected(ticket)
    }

    abstract fun onTicketSelected(ticket: Ticket)

    override fun onBindItem(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, firstBind: Boolean) {
        val checkBox = holder.viewBinding.checkBox
        // The null check stops an empty selection from matching an unbound item, since both would
        // be null.
        checkBox.isChecked = chosenCoupon.get() == holder.item && holder.item != null
        val ticket = holder.item!!
        val remainNum = ticket.remain_num
        // Both branches set the enabled state and image visibility, so a recycled row never keeps
        // the sold-out look of an earlier ticket; for example, remain_num 0 disables the row and
        // shows the image.
        if (remainNum <= 0) {
            holder.viewBinding.root.isEnabled = false
            holder.viewBinding.sellOutImage.visibility = View.VISIBLE
        } else {
            holder.viewBinding.root.isEnabled = true
            holder.viewBinding.sellOutImage.visibility = View.GONE
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        holder.viewBinding.checkBox.setOnClickListener { onCheckClick(holder, this, it) }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, ticket: Ticket) {
        holder.viewBinding.checkBox.text = "${ticket.date}  ${ticket.name}"
    }
}
