/*
 * Holds a live stream's payment state, read from JSON by Gson and passed between Android
 * components as a Parcelable. Callers pass in whether the viewer's VIP is valid. getPayment uses
 * that to choose which ticket price to show, and needPay uses it to decide whether the viewer
 * still has to pay. Both branch on pay_type, matched against the companion constants, and on the
 * bought flag. bought is a var, so it can be set to 1 after a purchase, which turns both results
 * off.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivePayInfo(
    val pay_type: Int,//付费类型（0.免费。1.仅vip可观看。2.所有人可付费观看。3.VIP是额外赠送）
    @SerializedName(value = "alone_payment", alternate = ["single_payment"]) val alonePayment: Int?,//非会员是否允许直接购买当前直播（1.是）
    var bought: Int,//是否已经购买该直播（1.已购买）
    val other_rights: String?,//当前视频时间内还有其他VIP权益
    @SerializedName(value = "ticket", alternate = ["ordinary_payment_info"]) val ticket: VipTicket?,//普通票务信息
    @SerializedName(value = "vip_ticket", alternate = ["vip_payment_info"]) val vipTicket: VipTicket?,//VIP票务信息
    @SerializedName("paid_video_tips") val paidTips: String?,//付费视频提示
    val valid_period: Int = 0,//点播回放有效期
    val buy_vip_tips: String?,//非VIP用户购买提示文案
    val live_coupon: Int?,
) : Parcelable {

    /**
     * The order of checks matters. Free or already bought returns null first, and after that a
     * valid VIP gets the VIP ticket price whatever pay_type is. Example: pay_type 1, non-VIP,
     * alonePayment 1 gives ticket.price; with alonePayment null it gives null.
     */
    fun getPayment(vipValid: Boolean): String? {
        return when {
            pay_type == PAY_TYPE_FREE -> null
            bought == 1 -> null
            vipValid -> vipTicket?.price
            pay_type == PAY_TYPE_ALL_PAY -> ticket?.price
            //VIP观看视频非VIP点播购买
            pay_type == PAY_TYPE_VIP_ONLY && isAllowNormalUserPay() -> ticket?.price
            else -> null
        }
    }

    /**
     * 非会员是否允许直接购买当前直播
     */
    fun isAllowNormalUserPay(): Boolean {
        // Null or any value other than 1 gives false.
        return alonePayment?.equals(1) == true
    }

    /**
     * desc  vip观看视频非VIP点播购买
     */
    fun isAllowNormalUserPayWhenVipOnly(): Boolean {
        return pay_type == PAY_TYPE_VIP_ONLY && isAllowNormalUserPay()
    }

    /**
     * Example with pay_type 2, VIP valid, not bought: a replay (isRecord true) gives false, but
     * live (isRecord false) gives true. Any pay_type outside 0..3 needs no payment.
     */
    fun needPay(vipValid: Boolean, isRecord: Boolean): Boolean = when {
        //免费
        pay_type == PAY_TYPE_FREE -> false
        //VIP 观看视频，非VIP 直接购买观看，根据 single_payment 字段判断直接能否购买
        pay_type == PAY_TYPE_VIP_ONLY -> {
            // A valid VIP never pays. A non-VIP pays unless direct purchase is allowed and already
            // bought; bought alone is not enough.
            !vipValid && !(isAllowNormalUserPay() && bought == 1)
        }
        //所有人付费观看
        pay_type == PAY_TYPE_ALL_PAY -> {
            //当前是否是回看
            if (isRecord) {
                //回看和回放
                !vipValid && bought != 1
            } else {
                //直播和卡点
                bought != 1
            }
        }
        //VIP免费看
        pay_type == PAY_TYPE_VIP_EXCHANGE -> bought != 1
        else -> false
    }

    /**
     * The values match the pay_type codes described on that field.
     */
    companion object {
        /**
         * 免费
         */
        const val PAY_TYPE_FREE = 0

        /**
         * VIP 观看视频，非VIP 直接购买观看
         */
        const val PAY_TYPE_VIP_ONLY = 1

        /**
         * 所有人付费观看
         */
        const val PAY_TYPE_ALL_PAY = 2

        /**
         * VIP免费看
         */
        const val PAY_TYPE_VIP_EXCHANGE = 3
    }

    /**
     * 票务
     */
    @Parcelize
    data class VipTicket(
        val id: String?,
        val price: String?,
        val title: String?,
    ) : Parcelable
}
