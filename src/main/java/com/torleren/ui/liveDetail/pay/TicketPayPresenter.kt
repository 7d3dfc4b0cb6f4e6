/*
 * Runs the ticket payment steps for the activity, which it reaches through the PayResultListener
 * contract. startPay shows a paying dialog via the contract. It then uses the channel flavor's own
 * purchase handler when that applies, and otherwise picks the Alipay or WeChat handler by payType.
 * Each handler gets a callback that forwards the result and closes the dialog. The activity calls
 * checkOrder after a failure and fetchAfterPayMessage after a success.
 */
package com.torleren.ui.liveDetail.pay

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.Ticket
import com.torleren.component_base.R
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.presenter.PayResultListener
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * 门票支付的P层
 */
class TicketPayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultListener) :
    BasePresenter<PayResultListener>(lifecycleOwner, contract) {

    /**
     * 在服务器端check订单最新状态
     */
    @SuppressLint("CheckResult")
    fun checkOrder(orderId: Int) {
        // The response is ignored; the request runs on the IO scheduler and errors go to the
        // default error consumer.
        ServiceLocator.orderApi.checkOrder(orderId)
            .subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), RxJavaUtil.defaultErrorConsumer())
    }

    /**
     * 拉取支付后消息
     */
    fun fetchAfterPayMessage(activity: Activity, owner: LifecycleOwner, section: GotoSiteDetailSection) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // The section's aid is converted to Int for the request; a null result ends the
            // coroutine without showing anything.
            val afterPay = ServiceLocator.courseApi.getAfterPay(section.aid.toInt(), 2).awaitLocalResult() ?: return@launch
            // A dialog is shown only when the response carries a message.
            if (afterPay.hasMsg()) {
                AlertDialog.Builder(activity)
                    .setMessage(afterPay.msg)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * 开始支付活动
     */
    fun startPay(
        activity: FragmentActivity, section: GotoSiteDetailSection, ticket: Ticket, ticketNumber: Int,
        coupon: Coupon?, payType: String?
    ) {
        val payingDialog = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        // The result reaches the activity first, and only then is the paying dialog dismissed.
        val onPayResult: (payResult: PayResult) -> Unit = { contract.onPayResult(it); payingDialog.dismiss() }
        val productFlavorsProxy = ProductFlavorsProxy.channelFeature
        // The channel handler is used when its name equals payType or the device is a channel
        // device, and only if it implements BuyLiveTicket; otherwise payType alone selects the
        // handler below.
        if ((productFlavorsProxy.name == payType || productFlavorsProxy.isChannelDevice)
            && productFlavorsProxy is ChannelFlavorFeaturesInterface.BuyLiveTicket
        ) {
            productFlavorsProxy.onBuyLiveTicket(activity, this, section, ticket, ticketNumber, coupon, onPayResult)
            // Returning here keeps the generic Alipay or WeChat handler from also starting a
            // payment.
            return
        }
        when (payType) {
            "alipay" -> {
                AliChannelFlavorFeatures.onBuyLiveTicket(activity, this, section, ticket, ticketNumber, coupon, onPayResult)
            }
            "weixin" -> {
                WeixinChannelFlavorFeatures.onBuyLiveTicket(activity, this, section, ticket, ticketNumber, coupon, onPayResult)
            }
            else -> {
                // For a null or unknown payType no payment starts and onPayResult is never called;
                // only the dialog is closed.
                payingDialog.dismiss()
            }
        }
    }

}
