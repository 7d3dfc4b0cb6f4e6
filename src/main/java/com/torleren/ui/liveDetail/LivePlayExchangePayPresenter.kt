/*
 * Starts a paid purchase of a live play: it shows a progress dialog, picks a payment handler and
 * passes it a callback that forwards the PayResult to the PayResultListener and then closes the
 * dialog. The channel's own handler is tried first, then the "alipay" and "weixin" handlers chosen
 * by payType. If none of them applies, the dialog is closed and no result is reported.
 */
package com.torleren.ui.liveDetail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultListener

class LivePlayExchangePayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultListener) :
    BasePresenter<PayResultListener>(lifecycleOwner, contract) {

    fun onStatusCode(statusCode: Int) {}

    fun buyLivePlay(
        activity: FragmentActivity,
        info: LiveDetailInfo,
        payType: String?
    ) {
        val dialog = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        // Every handler receives this same callback, so the listener gets the result before the
        // dialog is dismissed.
        val callback: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialog.dismiss()
        }
        ProductFlavorsProxy.channelFeature.apply {
            // The channel feature is used only when its name equals payType or the device is a
            // channel device, and only if it implements BuyLivePlayWithoutExchange; otherwise
            // control falls through to the payType checks below.
            if (name == payType || isChannelDevice) {
                (this as? ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange)?.let {
                    return@apply it.onBuyLivePlayWithoutExchange(activity, this@LivePlayExchangePayPresenter, info, callback)
                }
            }
            if (payType == "alipay") {
                return AliChannelFlavorFeatures.onBuyLivePlayWithoutExchange(
                    activity,
                    this@LivePlayExchangePayPresenter,
                    info,
                    callback
                )
            }
            if (payType == "weixin") {
                return WeixinChannelFlavorFeatures.onBuyLivePlayWithoutExchange(
                    activity,
                    this@LivePlayExchangePayPresenter,
                    info,
                    callback
                )
            }
            dialog.dismiss()
        }
    }
}
