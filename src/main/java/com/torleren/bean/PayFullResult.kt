package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 支付结果
 */
class PayFullResult(successful: Boolean, orderId: Int, netResultOnApiFail: NetResult<*>?, payMethod: String, payResultCode: Int?, payResult: Any?, reason: String?) : PayResult(successful, orderId, netResultOnApiFail, payMethod, payResultCode, payResult,reason)
