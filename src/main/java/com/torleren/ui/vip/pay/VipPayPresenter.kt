/*
 * Routes a VIP payment request either to the app flavor's own channel payment or to the Alipay or
 * WeChat features, depending on the chosen gateway. A paying dialog is shown through the contract
 * first. The result callback is wrapped so that each delivered result reaches the contract and
 * then dismisses that dialog. onWithholdingResult forwards activity results to the channel feature
 * when it supports withholding.
 */
package com.torleren.ui.vip.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.component_list.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultListener

class VipPayPresenter(owner: LifecycleOwner, contract: PayResultListener) :
    BasePresenter<PayResultListener>(owner, contract) {

    /**
     * Does nothing when the current channel feature does not implement VipWithholding.
     */
    fun onWithholdingResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val channelFeatures = ProductFlavorsProxy.channelFeature
        if (channelFeatures is ChannelFlavorFeaturesInterface.VipWithholding) {
            channelFeatures.onWithholdingActivityResult(requestCode, resultCode, data)
        }
    }

    fun requestPay(
        activity: FragmentActivity,
        vipPayType: VipPretreatmentPayType,
        coupon: Coupon?,
        paymentGateway: String?
    ) {
        // The dialog is shown before routing, so each branch must end in a dismissal: through
        // onPayResult or directly in the last else.
        val payingDialog = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        // The contract is notified before the dialog is dismissed.
        val onPayResult: (PayResult) -> Unit = {
            contract.onPayResult(it)
            payingDialog.dismiss()
        }
        val channelFeatures = ProductFlavorsProxy.channelFeature
        // Channel payment wins when the gateway matches the channel name or the device is a
        // channel device, whatever gateway was picked, but only if the channel implements VipPay;
        // e.g. a channel device choosing alipay still pays through the channel.
        if ((channelFeatures.name == paymentGateway || channelFeatures.isChannelDevice) && channelFeatures is ChannelFlavorFeaturesInterface.VipPay) {
            channelFeatures.onVipPayRequest(activity, this, vipPayType, coupon, onPayResult)
        } else if (paymentGateway == "alipay") {
            AliChannelFlavorFeatures.onVipPayRequest(
                activity,
                this,
                vipPayType,
                coupon,
                onPayResult
            )
        } else if (paymentGateway == "weixin") {
            WeixinChannelFlavorFeatures.onVipPayRequest(
                activity,
                this,
                vipPayType,
                coupon,
                onPayResult
            )
        } else {
            // An unknown or null gateway only dismisses the dialog; no pay result is delivered to
            // the contract.
            payingDialog.dismiss()
        }
    }
}
