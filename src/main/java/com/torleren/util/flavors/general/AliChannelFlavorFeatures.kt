/*
 * Handles Alipay payments for every purchase type in one stateless singleton. Most entry points
 * launch a coroutine in the caller's lifecycleScope and ask the matching ServiceLocator API to
 * create an Alipay order. They then pass the returned pretreatment info to doPayPretreatment,
 * which reports a PayResult through the caller's callback. onNeedPay instead receives a ready
 * order string and runs the Alipay SDK call off the main thread. Each coroutine is cancelled when
 * its owner is destroyed, so a callback may never fire.
 */
package com.torleren.util.flavors.general

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.lib_pay.AliPayUtil
import com.torleren.util.flavors.ChannelFlavorFeatures
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 阿里渠道融合
 */
object AliChannelFlavorFeatures : ChannelFlavorFeatures<String>(),
    ChannelFlavorFeaturesInterface.VipPay,
    ChannelFlavorFeaturesInterface.BuyCourse,

    ChannelFlavorFeaturesInterface.BuyCourseBundle,
    ChannelFlavorFeaturesInterface.BuyVideoPlay,
    ChannelFlavorFeaturesInterface.BuyLivePlay,
    ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange,
    ChannelFlavorFeaturesInterface.BuyLiveTicket,
    ChannelFlavorFeaturesInterface.JsIdParamPay {

    /**
     * Getter returns the fixed channel key "alipay" on every access.
     */
    override val name: String get() = "alipay"

    /**
     * Getter returns true unconditionally.
     */
    override val isChannelDevice: Boolean get() = true


    /**
     * Nothing needs setting up, so calling this has no effect.
     */
    override fun init(application: Application) {
    }

    override fun onJsIdParamPayRequest(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: String,
        other: String,
        callback: (PayResult) -> Unit
    ) {
        // If owner is destroyed before the order request returns, this coroutine is cancelled and
        // callback is not invoked.
        owner.lifecycleScope.launch {
            // id and other are forwarded unchanged, and the call suspends until the server
            // responds.
            val pretreatmentInfo = ServiceLocator.mainApi.createAlipayOrder(
                id,
                other
            )

            // This uses the overload that returns the PayResult, so this method invokes callback
            // itself.
            val payResult = pretreatmentInfo.doPayPretreatment(activity, owner)

            callback(payResult)
        }
    }

    override fun onVipPayRequest(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        type: VipPretreatmentPayType,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            // The VIP type id is sent as a string; the coupon code is null when no coupon is
            // chosen.
            val pretreatmentInfo =
                ServiceLocator.vipApi.createAlipayVipOrder(type.id.toString(), coupon?.code)
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyCourse(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        course: Course,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            // Only the coupon code is sent, so a null coupon means an order without a discount.
            val pretreatmentInfo = ServiceLocator.courseApi.createAlipayCoursePretreatment(
                id = course.id,
                couponId = coupon?.code
            )
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyCourseBundle(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        bundle: CourseBundle,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            val pretreatmentInfo =
                ServiceLocator.courseBundleApi.createAlipayCourseOrder(bundle.id, coupon?.code)
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyVideoPlay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: Int,
        info: LivePayInfo,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            // A missing user and a user whose VIP is not valid are both treated as non-VIP.
            val isVip = ServiceLocator.userHolder.user?.isVipValid() == true
            // A VIP prefers the VIP ticket and falls back to the regular one, so a VIP with
            // vipTicket null and ticket id 7 orders with 7. A non-VIP uses only the regular
            // ticket, and ticketId stays null when neither ticket exists.
            val ticketId =
                if (isVip) info.vipTicket?.id ?: info.ticket?.id else info.ticket?.id
            val pretreatmentInfo = ServiceLocator.videoApi.createAlipayVideoOrder(id, ticketId)
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyLivePlay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: Int,
        info: LivePayInfo,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            val isVip = ServiceLocator.userHolder.user?.isVipValid() == true
            // There is no fallback here, unlike onBuyVideoPlay: a VIP without a vipTicket sends
            // null even when a regular ticket exists.
            val ticketId = if (isVip) info.vipTicket?.id else info.ticket?.id

            val pretreatmentInfo = ServiceLocator.liveApi.createAlipayOrder(id, ticketId)
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }
    }

    /**
     * The order string is already built, so no order API is called here.
     */
    override fun onNeedPay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        orderStr: String,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            // The SDK pay call blocks, so it runs on the IO dispatcher; withContext then resumes
            // in the scope's context before callback runs.
            val result = withContext(Dispatchers.IO) {
                AliPayUtil.payAndParse(activity, orderStr)
            }
            callback(result)
        }
    }

    /**
     * 直播购票
     */
    override fun onBuyLiveTicket(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        section: GotoSiteDetailSection,
        ticket: Ticket,
        number: Int,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {

        owner.lifecycleScope.launch {
            // The live id comes from section.id, and the coupon is sent as its code.
            val pretreatmentInfo = ServiceLocator.orderApi.createAlipayOrder(
                ticket_id = ticket.id,
                number = number,
                coupon_id = coupon?.code,
                liveId = section.id
            )
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyLivePlayWithoutExchange(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        info: LiveDetailInfo,
        callback: (PayResult) -> Unit
    ) {
        owner.lifecycleScope.launch {
            // No VIP check is made here: the regular ticket from info.livePay is used, and null is
            // sent when livePay or its ticket is absent.
            val pretreatmentInfo =
                ServiceLocator.liveApi.createAlipayOrder(info.id, info.livePay?.ticket?.id)
            pretreatmentInfo.doPayPretreatment(activity, owner, callback)
        }

    }
}
