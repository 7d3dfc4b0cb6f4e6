/*
 * Starts payment for a course bundle and reports the outcome to the PayResultListener contract.
 * pay shows a paying dialog and then picks a payment feature. It uses the current channel feature
 * when that feature supports bundle purchase and either its name equals payWay or the device is a
 * channel device. Otherwise it uses Alipay or WeChat, chosen by payWay.
 */
package com.torleren.ui.course.bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultListener

class CourseBundlePayPresent(lifecycleOwner: LifecycleOwner, contract: PayResultListener) : BasePresenter<PayResultListener>(lifecycleOwner, contract) {

    fun pay(activity: FragmentActivity, courseBundle: CourseBundle, coupon: Coupon?, payWay: String?) {
        val dialog = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        // The contract receives the result before the dialog is dismissed.
        val onPayResult: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialog.dismiss()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // For example, payWay "alipay" on a non-channel device whose channel name differs takes
        // the "alipay" branch. An unknown or null payWay only dismisses the dialog and sends no
        // result.
        if ((channelFeature.name == payWay || channelFeature.isChannelDevice) && channelFeature is ChannelFlavorFeaturesInterface.BuyCourseBundle) {
            // 如果是渠道支付则在渠道支付
            channelFeature.onBuyCourseBundle(activity, this, courseBundle, coupon, onPayResult)
        } else when (payWay) {
            "alipay" -> AliChannelFlavorFeatures.onBuyCourseBundle(activity, this, courseBundle, coupon, onPayResult)
            "weixin" -> WeixinChannelFlavorFeatures.onBuyCourseBundle(activity, this, courseBundle, coupon, onPayResult)
            else -> dialog.dismiss()
        }
    }

}
