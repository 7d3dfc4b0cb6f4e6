/*
 * Parcelable coupon record, with Gson reading app_name into thirdName. getRealOffPrice turns price
 * into an amount off by productAttribute.price_type, isAllowedPayType tests a pay type against
 * pay_type, and the status flags compare status with the companion codes.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coupon(
    override val id: Int = 0,
    val code: String? = null,
    val name: String? = null,
    val price: Float = 0f,
    val ctime: String? = null,
    val expire: String? = null,
    val page: String? = null,
    @SerializedName("app_name") val thirdName: String? = null,//第三方券名称
    val status: Int = 0,
    val productType: String? = null,//会员券appID，非会员券product_type
    // 优惠卷支付限制
    val pay_type: String? = null,
    val productAttribute: ProductAttribute? = null,//：会员券信息，非会员券为null
    val usageStatus: String? = null,//状态（1：可用；2：不可用）
    val msg: String? = null,//描述
    val recommend: Int = 0,
) : Parcelable, IdGetter {

    /**
     * 选择模式下是否可选，不参与序列化
     */
    var isEnableForChooseMode: Boolean = true

    /**
     * 优惠券优惠价格
     */
    fun getRealOffPrice(goodsPrice: Float): Float? {
        // Without an attribute the result is null, while a price_type that matches no branch gives
        // 0.
        return when (productAttribute?.price_type) {
            null -> null
            1, 3 -> price
            // price acts as a rate in tenths: price 8 on goods 100 gives 100 - 8 * 100 / 10 = 20
            // off.
            2 -> goodsPrice - (price * goodsPrice / 10)
            // The whole goods price is taken off.
            4 -> goodsPrice
            else -> 0f
        }
    }

    /**
     * 当前的付款方式是否在优惠卷的限制内
     */
    fun isAllowedPayType(payType: String?): Boolean {
        // Having no pay type to check counts as allowed.
        if (payType.isNullOrBlank()) return true

        val pt = pay_type

        if (pt.isNullOrBlank()) return true

        // With a comma only whole entries match: pay_type "a,b" accepts "a" but not "a,b". Without
        // a comma the two strings must be equal.
        return if (pt.contains(",")) pt.split(",").contains(payType)
        else payType == pt
    }

    val isUnused: Boolean
        get() = status == UNUSED

    val isUsed: Boolean
        get() = status == USED

    val isExpired: Boolean
        get() = status == EXPIRED

    companion object {
        const val UNUSED = 0
        const val USED = 1
        const val EXPIRED = 2
    }
}
