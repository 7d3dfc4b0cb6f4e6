package com.torleren.bean.ticket

/**
 * 华为支付
 */
class HuaweiPayInfo(
    var amount: String? = null,
    var applicationID: String? = null,
    var merchantId: String? = null,
    var merchantName: String? = null,
    var productDesc: String? = null,
    var productName: String? = null,
    var requestId: String? = null,
    var sdkChannel: Int = 0,
    var serviceCatalog: String? = null,
    var url: String? = null,
    var sign: String? = null)
