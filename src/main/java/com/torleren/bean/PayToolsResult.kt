package com.torleren.bean

/**
 * 支付结果
 */
class PayToolsResult(successful: Boolean, payResultCode: Int?, payResult: Any?, reason: String?) : PayResult(successful, -1, null, "", payResultCode, payResult,reason)
