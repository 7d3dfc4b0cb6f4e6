package com.torleren.bean.ticket

/**
 * OPPO Pay
 */
data class OppoPayInfo(
    /**
     * 商户平台订单号
     */
    val order: String?,
    /**
     * 商户附加数据
     */
    val attach: String?,
    /**
     * 支付金额
     */
    val amount: Int,
    /**
     * 商品名称
     */
    val productName: String?,
    /**
     * 商品描述
     */
    val productDesc: String?,
    /**
     * 支付结果回调 URL
     */
    val callbackUrl: String?
)
