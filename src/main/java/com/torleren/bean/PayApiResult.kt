package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 支付结果: 通过接口方式
 */
class PayApiResult(successful: Boolean, orderId: Int, netResultOnApiFail: NetResult<*>?, payMethod: String, reason: String?) : PayResult(successful, orderId, netResultOnApiFail, payMethod, null, null,reason)
