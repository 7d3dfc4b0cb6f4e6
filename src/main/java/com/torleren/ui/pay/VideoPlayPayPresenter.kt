/*
 * Starts a video-play purchase by opening a paying dialog through the contract and handing a
 * callback to a channel handler. The callback reports the result and then closes the dialog. The
 * build's own channel feature is used when it matches the requested channel, or is a channel
 * device, and also implements BuyVideoPlay. Otherwise the channel string picks the Alipay or
 * WeChat handler.
 */
package com.torleren.ui.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_base.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultListener

class VideoPlayPayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultListener) :
    BasePresenter<PayResultListener>(lifecycleOwner, contract) {

    fun onPayStatusChanged(status: Int) {

    }

    fun startPay(activity: FragmentActivity, payType: Int, info: LivePayInfo, channel: String?) {
        val di = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        // Every handler gets this same callback, so the result reaches the contract before the
        // dialog is dismissed.
        val callback: (PayResult) -> Unit = { payResult ->
            contract.onPayResult(payResult)
            di.dismiss()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // The current channel handles the purchase itself when it supports it
        if (channelFeature.name == channel || channelFeature.isChannelDevice) {
            if (channelFeature is ChannelFlavorFeaturesInterface.BuyVideoPlay) {
                channelFeature.onBuyVideoPlay(activity, this, payType, info, callback)
                return
            }
        }
        // An unknown or null channel only closes the dialog; no result is reported to the
        // contract.
        when (channel) {
            "alipay" -> AliChannelFlavorFeatures.onBuyVideoPlay(activity, this, payType, info, callback)
            "weixin" -> WeixinChannelFlavorFeatures.onBuyVideoPlay(activity, this, payType, info, callback)
            else -> {
                di.dismiss()
            }
        }
    }

}
