/*
 * Fills one ticket-order list row from a TicketOrder and routes its clicks to subclasses. Each
 * label line pairs a plain label with a gray value, and the status text comes from
 * TicketOrderStatusRes. The pay button is shown only while the order is waiting for payment. Click
 * listeners are attached once per holder when it is created. When clicked, they look up the
 * currently bound item and hand it to the abstract openOrderDetail or payOrder.
 */
package com.torleren.ui.liveEvents.ticket

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.TicketOrder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTicketOrderBinding
import com.torleren.viewModel.setImageUrl

/**
 * 票夹 门票 item 绑定器
 */
internal abstract class TicketOrderItemBinder : ViewBindingItemBinder<TicketOrder, ItemTicketOrderBinding>(ItemTicketOrderBinding::inflate) {

    /**
     * Only the appended value is tinted 0xFF666666, because the span starts where the label ends.
     * For "时间：" (3 chars) plus "19:30" (5 chars), the span covers indices 3 to 8.
     */
    private fun buildLabelSpan(startText: String, endText: String?): SpannableStringBuilder {
        return SpannableStringBuilder(startText).apply {
            append(endText.orEmpty())
            setSpan(ForegroundColorSpan(0xFF666666.toInt()), startText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<TicketOrder, ItemTicketOrderBinding>, item: TicketOrder) {

        val ticketOrderViewBinding = holder.viewBinding
        // 订单号
        ticketOrderViewBinding.tvOrderId.text = buildLabelSpan("订单号：", item.order_no)
        // 状态文案
        ticketOrderViewBinding.tvSuccess.text = holder.getString(TicketOrderStatusRes.getStatusTextRes(item))
        // 付款按钮
        ticketOrderViewBinding.tvDoClose.visibility = if (item.isWaitingPay) View.VISIBLE else View.GONE

        // 门票数据
        ticketOrderViewBinding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        ticketOrderViewBinding.tvTitle.text = item.title
        ticketOrderViewBinding.tvTime.text = buildLabelSpan("时间：", item.start_time)
        ticketOrderViewBinding.tvAddress.text = buildLabelSpan("地点：", item.address)
        ticketOrderViewBinding.tvNumber.text = buildLabelSpan("数量：", item.num)
        // The total amount gets a ￥ prefix and no color span, unlike the label lines above.
        ticketOrderViewBinding.tvTotalAmount.text = SpannableStringBuilder().apply {
            append("￥")
            append(item.total_amount.toString())
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<TicketOrder, ItemTicketOrderBinding>, parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // 卡片点击
        holder.itemView.setOnClickListener {
            // These listeners outlive any single bind, so the item is read from the holder at
            // click time rather than captured. Nothing happens when no item is bound.
            val item = holder.item ?: return@setOnClickListener
            // The cover and title views are passed along as shared elements for the transition
            // into the detail screen.
            openOrderDetail(item, holder.viewBinding.ivCover, holder.viewBinding.tvTitle)
        }
        // 付款按钮
        holder.viewBinding.tvDoClose.setOnClickListener {
            val item = holder.item ?: return@setOnClickListener
            payOrder(item)
        }
    }

    abstract fun openOrderDetail(item: TicketOrder, vararg sharedElements: View)

    abstract fun payOrder(item: TicketOrder)

}
