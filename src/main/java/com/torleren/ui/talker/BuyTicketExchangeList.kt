/*
 * Lists exchange tickets in one RecyclerView: usable tickets first, then a fixed title row, then
 * unusable tickets. Tapping a usable ticket toggles it in selectedUsable, which is also handed to
 * the usable binder so it can show the choice.
 */
package com.torleren.ui.talker

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.ticket.BuyTicketExchangeBean
import com.torleren.bean.ticket.TicketTitle
import com.torleren.bean.ticket.TicketUnusable
import com.torleren.bean.ticket.TicketUsable
import com.torleren.ui.talker.binder.ItemUsableTicketBinder
import com.torleren.ui.talker.binder.TicketTitleBinder
import com.torleren.ui.talker.binder.UnusableTicketBinder
import com.torleren.util.recyclerview.BaseMultiTypeAdapter

class BuyTicketExchangeList(contentView: RecyclerView) : BaseMultiTypeAdapter(contentView) {
    /**
     * 适用订单-已选中
     */
    val selectedUsable = ObservableField<TicketUsable>()

    //以下此订单不适用
    val unusableTitle = TicketTitle("以下此订单不适用")

    init {
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        //适用订单
        adapter.register(TicketUsable::class.java, object : ItemUsableTicketBinder(selectedUsable) {
            override fun accept(item: TicketUsable) {
                // Accepting the ticket that is already selected clears the selection, and
                // accepting any other ticket replaces it, so at most one ticket is selected.
                if (selectedUsable.get() == item)
                    selectedUsable.set(null)
                else
                    selectedUsable.set(item)
            }
        })
        //不适用标题
        adapter.register(TicketTitle::class.java, TicketTitleBinder())
        //不适用订单
        adapter.register(TicketUnusable::class.java, UnusableTicketBinder())
    }

    /**
     * 绑定兑换在数据逻辑
     *
     * @param exchangeBean 兑换逻辑
     */
    fun bindExchange(exchangeBean: BuyTicketExchangeBean) {
        // The order of these three calls sets the row order. The view redraws only at the final
        // notifyDataSetChanged.
        addListItems(list = exchangeBean.usable)
        addSingleItem(item = unusableTitle)
        addListItems(list = exchangeBean.unusable)
        adapter.notifyDataSetChanged()
    }
}
