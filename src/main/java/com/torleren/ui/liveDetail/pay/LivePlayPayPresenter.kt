/*
 * Starts a live-item payment and reports the outcome to the screen through PayResultListener. pay
 * first asks the contract for a progress dialog. It then gives one of three channel
 * implementations a callback that forwards the result and dismisses that dialog.
 */
package com.torleren.ui.liveDetail.pay

import android.content.DialogInterface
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

class LivePlayPayPresenter(
        lifecycleOwner: LifecycleOwner,
        contract: PayResultListener
) : BasePresenter<PayResultListener>(lifecycleOwner, contract) {

    fun pay(activity: FragmentActivity, detailId: Int, payInfo: LivePayInfo, payType: String?) {
        val dialog: DialogInterface = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        // The result goes to the contract before the dialog is dismissed, and every branch shares
        // this one callback.
        val callback = { payResult: PayResult ->
            contract.onPayResult(payResult)
            dialog.dismiss()
        }
        val channelFlavor: ChannelFlavorFeaturesInterface = ProductFlavorsProxy.channelFeature
        // The channel flavor is used when its name equals the chosen type or the device is a
        // channel device, but only if it implements BuyLivePlay; otherwise the type string
        // decides.
        if ((channelFlavor.name == payType || channelFlavor.isChannelDevice) && channelFlavor is ChannelFlavorFeaturesInterface.BuyLivePlay) {
            //渠道支付，检查功能是否允许
            channelFlavor.onBuyLivePlay(activity, this, detailId, payInfo, callback)
            return
        }
        // An unrecognised or null type only closes the progress dialog, and no result is reported.
        when (payType) {
            "alipay" -> AliChannelFlavorFeatures.onBuyLivePlay(activity, this, detailId, payInfo, callback) //支付宝
            "weixin" -> WeixinChannelFlavorFeatures.onBuyLivePlay(activity, this, detailId, payInfo, callback) //微信
            else -> dialog.dismiss() //关闭对话框
        }
    }

    fun onOrderCreated(orderId: Int) {}

}
