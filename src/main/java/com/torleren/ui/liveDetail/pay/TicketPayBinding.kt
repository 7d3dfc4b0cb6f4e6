/*
 * Builds the ticket payment screen state on top of CouponPriceBinding, passing it the coupon and
 * amount views and a price equal to ticket price times count. A CompoundPaymentController over the
 * WeChat and Alipay radio buttons supplies the chosen payment type. createLaunchAction wires up
 * the coupon picker for this section.
 */
package com.torleren.ui.liveDetail.pay

import android.view.View
import android.widget.RadioButton
import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.binding.pay.CompoundPaymentController
import com.torleren.binding.pay.CouponPriceBinding
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityTicketPayBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface

/**
 * 门票支付的Binding
 */
class TicketPayBinding(
    viewBinding: ActivityTicketPayBinding,
    val section: GotoSiteDetailSection,
    val ticket: Ticket,
    val ticketCount: Int
) : CouponPriceBinding(
    viewBinding.flCoupon,
    viewBinding.tvCouponPrice,
    viewBinding.tvCouponRecommend,
    viewBinding.tvPayAmount,
) {

    /**
     * 支付方式
     */
    val couponGroup = CompoundPaymentController<RadioButton>(
        ChannelFlavorFeaturesInterface.BuyLiveTicket::class.java,
        viewBinding.tvPayType,
        viewBinding.rbWeChatPay,
        viewBinding.rbAliPay
    )

    /**
     * couponGroup is declared above this block, so it is already built when vDiv reads
     * isExclusive; moving the init above the property would break that.
     */
    init {
        viewBinding.run {
            tvTitle.text = ticket.name
            tvStartTime.text = ticket.date
            tvAddress.text = section.address
            tvTicketSummary.text = ticket.tips
            tvPrice.text = tvPrice.context.getString(R.string.pay_priceShow, getTotalPrice())
            // For a ticket named "VIP" and a count of 2, this shows "VIP 2 张".
            tvNumber.text = "${ticket.name} ${ticketCount} 张"
            vDiv.visibility = if (couponGroup.isExclusive) View.GONE else View.VISIBLE
        }
    }

    /**
     * Recomputed on each read rather than stored, so the base class always sees ticket price times
     * count.
     */
    override val price: Float get() = getTotalPrice()

    //合计金额(原价)
    fun getTotalPrice(): Float {
        // For example, 99.5 × 3 = 298.5, computed as a Float before any coupon discount.
        return ticket.price * ticketCount
    }

    /**
     * 创建打开优惠券选择页的动作
     */
    fun createLaunchAction(caller: ActivityResultCaller): () -> Unit {
        // The launcher is registered once when this is called; each call of the returned lambda
        // launches the picker with (section id, "activity").
        return registerCouponLauncher(caller).let { { it.launch(Pair(section.id, "activity")) } }
    }

}
