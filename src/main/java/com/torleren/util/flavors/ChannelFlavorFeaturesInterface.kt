/*
 * Declares what a channel build can provide. Feature is a marker, and each nested Feature
 * sub-interface adds one capability: login, suppressing app updates, VIP payment or withholding,
 * or buying courses, bundles, replays, tickets or JS-initiated payments. Most request methods take
 * the activity and a LifecycleOwner plus the items involved, and they report back through a
 * callback instead of returning a value. getFeatureBtnInfo lets callers ask for button styling per
 * Feature type.
 */
package com.torleren.util.flavors

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.result.NetResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.user.User
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.util.lambdaFunction.Action1

import retrofit2.Call

/**
 * 渠道版 功能标识接口
 */
interface ChannelFlavorFeaturesInterface {

    /** 具体不同渠道功能标识 */
    interface Feature

    /** 是否是渠道设备 */
    val isChannelDevice: Boolean

    /**
     * The channel name; ChannelFlavorFeatures puts it into each PayFullResult it builds.
     */
    val name: String

    /**
     * 获取功能的指示按钮样式
     * @param optionTypeClazz 例如 ChannelFlavorFeaturesInterface.Feature::class.java
     */
    fun getFeatureBtnInfo(optionTypeClazz: Class<out Feature>): ChannelFeatureBtnInfo? {
        // Without an override, every feature type gets no button info.
        return null
    }

    // ----------- 各种回调接口 ---------------

    /**
     * 处理 onActivityResult 仅用于转发
     */
    fun onWithholdingActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * 登录
     */
    interface Login : Feature {

        /**
         * The callback receives a Retrofit Call yielding NetResult<User> rather than a User.
         */
        fun onLogin(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            callback: (Call<NetResult<User>>) -> Unit
        )

        /**
         * 退出登录，结果通过 callback 返回。
         */
        fun onLogout(context: Context, callback: Action1<Boolean>) {
            // By default logout reports success straight away, synchronously, on the caller's
            // thread.
            callback.accept(true)
        }
    }

    /**
     * 屏蔽应用内更新
     */
    interface AbortAppUpdate : Feature {
        /** 使用 intent 跳转至应用商店，成功时返回 true  */
        fun buildPlayStoreIntent(context: Context, intent: Intent) = false
    }

    /**
     * VIP支付
     */
    interface VipPay : Feature {
        /**
         * A null coupon means none is applied. The outcome arrives as a PayResult through
         * callback.
         */
        fun onVipPayRequest(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            payType: VipPretreatmentPayType,
            coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * VIP代扣
     */
    interface VipWithholding : Feature {
        /**
         * Unlike the payment features, the outcome here is only a Boolean. Activity results for
         * this flow arrive through onWithholdingActivityResult.
         */
        fun onVipWithholdingRequest(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            payType: VipPretreatmentPayType,
            callback: (Boolean) -> Unit
        )
    }

    /**
     * 购买课程
     */
    interface BuyCourse : Feature {

        /**
         * A null coupon means the course is bought without one.
         */
        fun onBuyCourse(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            course: Course,
            coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }


    /**
     * 购买课程包
     */
    interface BuyCourseBundle : Feature {

        /**
         * A null coupon means the bundle is bought without one.
         */
        fun onBuyCourseBundle(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            courseBundle: CourseBundle,
            coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }


    /**
     * 购买视频回放
     */
    interface BuyVideoPlay : Feature {
        /**
         * The video is identified by id, and payInfo carries its pricing details.
         */
        fun onBuyVideoPlay(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            id: Int,
            payInfo: LivePayInfo,
            callback: (PayResult) -> Unit
        )
    }


    /**
     * 购买直播间回放
     */
    interface BuyLivePlay : Feature {
        /**
         * Same shape as onBuyVideoPlay, applied to a live room replay.
         */
        fun onBuyLivePlay(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            id: Int,
            payInfo: LivePayInfo,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * 购买直播间回放 不使用兑换码
     *
     * @param detailInfo 回放详情
     */
    interface BuyLivePlayWithoutExchange : Feature {
        /**
         * Takes the whole LiveDetailInfo instead of an id plus LivePayInfo.
         */
        fun onBuyLivePlayWithoutExchange(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            detailInfo: LiveDetailInfo,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * 网校售票
     */
    interface BuyLiveTicket : Feature {

        /**
         * count is the number of tickets bought for the given section and ticket, and coupon may
         * be null.
         */
        fun onBuyLiveTicket(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            section: GotoSiteDetailSection,
            ticket: Ticket,
            count: Int,
            coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }


    /**
     * 使用简单的参数进行支付，用于 js 发起的支付
     */
    interface JsIdParamPay : Feature {

        /**
         * 进行支付
         */
        fun onJsIdParamPayRequest(
            activity: FragmentActivity,
            lifecycle: LifecycleOwner,
            type: String,
            params: String,
            callback: (PayResult) -> Unit
        )
    }
}
