/*
 * Handles payment through the Weixin channel. Each purchase method starts a coroutine from the
 * owner's lifecycle scope, asks a backend API to create a Weixin order for the item, and passes
 * the resulting call to the inherited doPayPretreatment together with the caller's callback.
 * onNeedPay receives a WeixinPayInfo, matching the class's type argument, and attaches a headless
 * bridge fragment that carries the callback. init should run first: it sets the Weixin app id and
 * records whether Weixin is installed, and that flag can later be overridden through
 * setChannelDevice.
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
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.lib_pay.WeixinPayUtil
import com.torleren.ui.pay.WxPayBridgeFragment
import com.torleren.util.flavors.ChannelFlavorFeatures
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

object WeixinChannelFlavorFeatures : ChannelFlavorFeatures<WeixinPayInfo>(),
        ChannelFlavorFeaturesInterface.VipPay,
        ChannelFlavorFeaturesInterface.BuyCourse,
        ChannelFlavorFeaturesInterface.BuyCourseBundle,
        ChannelFlavorFeaturesInterface.BuyVideoPlay,
        ChannelFlavorFeaturesInterface.BuyLivePlay,
        ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange,
        ChannelFlavorFeaturesInterface.BuyLiveTicket,
        ChannelFlavorFeaturesInterface.JsIdParamPay {

    override val name: String
        get() = "weixin"

    override fun init(application: Application) {
        // The app id comes from the current product flavor's SDK key set and is assigned before
        // the install check.
        WeixinPayUtil.wxAppId = ProductFlavorsProxy.appSdkKeySet.weixin.appId
        // The install check result is kept in channelDevice and read through isChannelDevice.
        channelDevice = WeixinPayUtil.isWeixinInstalled(application)
    }

    /**
     * Defaults to true, so isChannelDevice reports true until init or setChannelDevice writes a
     * value.
     */
    private var channelDevice: Boolean = true

    override val isChannelDevice: Boolean get() = channelDevice

    override fun onBuyCourse(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            course: Course,
            coupon: Coupon?,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        // The order is created inside a launched coroutine, so this method returns at once and the
        // outcome reaches the caller only through callback.
        CoroutineScopes.lifecycleScope(owner).launch {
            // With no coupon, the coupon code is sent as null.
            val call = ServiceLocator.courseApi.createWeixinCoursePretreatment(course.id, coupon?.code)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyCourseBundle(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            bundle: CourseBundle,
            coupon: Coupon?,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        CoroutineScopes.lifecycleScope(owner).launch {
            val call = ServiceLocator.courseBundleApi.createWeixinCourseOrder(bundle.id, coupon?.code)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyLivePlay(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            id: Int,
            payInfo: LivePayInfo,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // A missing user counts as non-VIP; vip is true only when the user exists and
            // isVipValid returns true.
            val vip = ServiceLocator.userHolder.user?.isVipValid() == true
            // A VIP user is charged with vipTicket and a non-VIP user with ticket; if the chosen
            // ticket is absent, its id is sent as null with no fallback.
            val call = ServiceLocator.liveApi.createWeixinOrder(id, if (vip) payInfo.vipTicket?.id else payInfo.ticket?.id)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyLivePlayWithoutExchange(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            liveInfo: LiveDetailInfo,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // No VIP check is made here; the ticket id is null when livePay or its ticket is
            // missing.
            val call = ServiceLocator.liveApi.createWeixinOrder(liveInfo.id, liveInfo.livePay?.ticket?.id)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyLiveTicket(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            section: GotoSiteDetailSection,
            ticket: Ticket,
            count: Int,
            coupon: Coupon?,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // The quantity and the section id are sent with the ticket id, so one order covers
            // count tickets for that section.
            val call = ServiceLocator.orderApi.createWeixinOrder(ticket.id, count, coupon?.code, section.id)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onBuyVideoPlay(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            id: Int,
            payInfo: LivePayInfo,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // Example: a VIP user with no vipTicket and a regular ticket id of 7 sends 7; a
            // non-VIP user always sends the regular ticket id.
            val vip = ServiceLocator.userHolder.user?.isVipValid() == true
            // VIP users fall back to the regular ticket when there is no VIP ticket
            val call = ServiceLocator.videoApi.createWeixinVideoOrder(id, (if (vip) payInfo.vipTicket?.id else null)
                    ?: payInfo.ticket?.id)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    override fun onJsIdParamPayRequest(activity: FragmentActivity, owner: LifecycleOwner, id: String, other: String, callback: ((payResult: PayResult) -> Unit)) {
        CoroutineScopes.lifecycleScope(owner).launch {
            val call = ServiceLocator.mainApi.createWeixinOrder(id, other)
            // This path uses the doPayPretreatment overload that returns the PayResult and then
            // calls callback itself, instead of passing callback in.
            val payResult = call.doPayPretreatment(activity, owner)
            callback(payResult)
        }
    }

    override fun onVipPayRequest(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            payType: VipPretreatmentPayType,
            coupon: Coupon?,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // The pay type's id is converted to a string before the order request.
            val call = ServiceLocator.vipApi.createWeixinVipOrder(payType.id.toString(), coupon?.code)
            call.doPayPretreatment(activity, owner, callback)
        }
    }

    /**
     * Replaces the value that init detected; the last write wins.
     */
    fun setChannelDevice(channelDevice: Boolean) {
        this.channelDevice = channelDevice
    }

    override fun onNeedPay(
            activity: FragmentActivity,
            owner: LifecycleOwner,
            info: WeixinPayInfo,
            callback: ((payResult: PayResult) -> Unit)
    ) {
        val fragment = WxPayBridgeFragment.newInstance(info)
        // The callback is assigned to a field on the fragment rather than placed in its arguments.
        fragment.callback = callback
        // The fragment is added without a container under the tag "WxPayBridge", and
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        activity.supportFragmentManager
                .beginTransaction()
                .add(fragment, "WxPayBridge")
                .commitAllowingStateLoss()
    }
}
