/*
 * Holds one renewal record read by Gson; JSON keys order_num and pay_type map to camelCase fields,
 * the rest by name.
 */
package com.torleren.bean.vip

import com.google.gson.annotations.SerializedName

data class VipRenewalRecord(
        var ctime: String = "",
        var etime: String = "",
        var mtype: String = "",
        @SerializedName("order_num")
        var orderNum: String = "",
        @SerializedName("pay_type")
        var payType: String = "",
        var stime: String = "")
