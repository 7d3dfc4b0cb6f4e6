/*
 * Runs the network and payment steps of buying a course for a PayResultListener contract.
 * fetchCourse enqueues a detail request. loadAfterPayHint fetches a post-purchase message in the
 * lifecycle scope and shows it in an alert only when one is present. pay routes the purchase to a
 * channel flavor, Alipay or WeChat handler. Each handler reports through a local callback that
 * forwards the result to the contract and then closes the progress dialog opened at the start.
 */
package com.torleren.ui.course.buy

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.ticket.Coupon
import com.torleren.component_course.R
import com.torleren.module.ApiCallback
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.presenter.PayResultListener
import kotlinx.coroutines.launch

/**
 * 购买课程的 Presenter
 */
internal class BuyCoursePresenter(lifecycleOwner: LifecycleOwner, contract: PayResultListener) : BasePresenter<PayResultListener>(lifecycleOwner, contract) {

    /**
     * 获取课程详情
     * @param id 课程id
     */
    fun fetchCourse(id: Int) {
        ServiceLocator.courseApi.getCourseDetail(id).enqueue(ApiCallback())
    }

    @SuppressLint("CheckResult")
    fun loadAfterPayHint(activity: Activity, lifecycleOwner: LifecycleOwner, course: Course) {
        CoroutineScopes.lifecycleScope(lifecycleOwner).launch {
            // A null result from awaitLocalResult ends the coroutine without showing any dialog.
            val afterPay = ServiceLocator.courseApi.getAfterPay(course.id, 1).awaitLocalResult() ?: return@launch
            if (afterPay.hasMsg()) {
                AlertDialog.Builder(activity)
                    .setMessage(afterPay.msg)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * 购买课程
     * @param detail 课程详情
     * @param payType alipay、weixin
     */
    fun pay(
        activity: FragmentActivity,
        detail: Course,
        coupon: Coupon?,
        payType: String?
    ) {

        // The paying dialog is created before routing, so every branch must dismiss it: handlers
        // do so through onPayResult, and unknown pay types dismiss it directly.
        val payDialog = contract.createPayDialog(activity.getString(R.string.dialog_paying))
        fun onPayResult(payResult: PayResult) {
            contract.onPayResult(payResult)
            payDialog.dismiss()
        }

        val channelFeature = ProductFlavorsProxy.channelFeature
        // The channel flavor takes over when the chosen pay type matches its name, or on any
        // channel device whatever payType is, but only if it implements BuyCourse. Otherwise
        // routing falls through to the pay-type switch. For example, on a channel device with
        // payType "alipay", a BuyCourse-capable channel still handles the purchase.
        if (channelFeature.name == payType || channelFeature.isChannelDevice) {
            if (channelFeature is ChannelFlavorFeaturesInterface.BuyCourse) {
                channelFeature.onBuyCourse(activity, this, detail, coupon, ::onPayResult)
                return
            }
        }

        when (payType) {
            "alipay" -> AliChannelFlavorFeatures.onBuyCourse(
                activity,
                this,
                detail,
                coupon,
                ::onPayResult
            )

            "weixin" -> WeixinChannelFlavorFeatures.onBuyCourse(
                activity,
                this,
                detail,
                coupon,
                ::onPayResult
            )

            else -> {
                payDialog.dismiss()
            }
        }
    }
}
