/*
 * Pairs a payment method name with a payload of generic type T; needPay returns true for a null
 * method when orderStr is non-null, and false whenever orderStr is null.
 */
package com.torleren.bean.ticket

import com.torleren.bean.IdGetter

/**
 * 支付预处理
 *
 */
data class PayPretreatment<T : Any>(override var id: Int = 0, var method: String? = null, var orderStr: T? = null) : IdGetter {

    /**
     * 支付方式不是 success 且支付信息不为空
     */
    fun needPay() = !SUCCESS.equals(method, true) && orderStr != null

    /**
     * Only SUCCESS is read by needPay, compared ignoring case, so "Success" also skips payment.
     */
    companion object {

        /**
         * 微信支付
         */
        const val WEIXIN = "weixin"

        /**
         * 支付宝支付
         */
        const val ALIPAY = "alipay"

        /**
         * 余额支付
         */
        const val SUCCESS = "success"

        /**
         * 小米支付
         */
        const val XIAOMI = "xiaomi"

        /**
         * 魅族支付
         */
        const val MEIZU = "meizu"

        /**
         * OPPO 支付
         */
        const val OPPO = "oppo"

        /**
         * 华为支付
         */
        const val HUAWEI = "huawei"
    }
}
