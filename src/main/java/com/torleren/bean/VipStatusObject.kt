/*
 * Reads VIP state from one status code: 1 valid, 2 expired.
 */
package com.torleren.bean

interface VipStatusObject {

    /**
     * 1为vip用户 2为过期vip用户
     */
    val vipstatus: Int

    fun isVipTimeout(): Boolean = vipstatus == 2

    /**
     * 是否有效vip用户
     */
    fun isVipValid(): Boolean = vipstatus == 1
}
