/*
 * Sends a payment request for an order to the matching channel implementation and passes results
 * back through PayDialogContract. startPay opens the paying dialog through the contract first. It
 * then wraps delivery in a callback that reports the result before dismissing that dialog.
 * handleActivityResult passes activity results on to the current channel only when that channel
 * supports withholding.
 */
package com.torleren.ui.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.component_base.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures

class JsPaymentPresenter(lifecycleOwner: LifecycleOwner, payDialogContract: PayDialogContract) : BasePresenter<PayDialogContract>(lifecycleOwner, payDialogContract) {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val channelFeature = ProductFlavorsProxy.channelFeature
        if (channelFeature is ChannelFlavorFeaturesInterface.VipWithholding) {
            channelFeature.onWithholdingActivityResult(requestCode, resultCode, data)
        }
    }

    fun startPay(activity: FragmentActivity, orderId: String, detailText: String, payMethod: String?) {
        val dialogInterface = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        val callback: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialogInterface.dismiss()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // The product flavor's own channel takes priority when its name equals the chosen method
        // or the device belongs to that channel, but only if it implements JsIdParamPay. For an
        // unmatched method the dialog just closes and onPayResult is never called, so the picker
        // stays open.
        when {
            //support device level.
            (channelFeature.name == payMethod || channelFeature.isChannelDevice) && channelFeature is ChannelFlavorFeaturesInterface.JsIdParamPay -> {
                channelFeature.onJsIdParamPayRequest(activity, this, orderId, detailText, callback)
            }
            payMethod == "alipay" -> {
                AliChannelFlavorFeatures.onJsIdParamPayRequest(activity, this, orderId, detailText, callback)
            }
            payMethod == "weixin" -> {
                WeixinChannelFlavorFeatures.onJsIdParamPayRequest(activity, this, orderId, detailText, callback)
            }
            else -> dialogInterface.dismiss()
        }
    }
}
