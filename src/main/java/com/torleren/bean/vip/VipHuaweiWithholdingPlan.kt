package com.torleren.bean.vip

/**
 * Every field has a default of an empty string or zero, so the class can be built with no
 * arguments, and an unset field reads as empty rather than null.
 */
data class VipHuaweiWithholdingPlan(
    /**
     * 价格
     */
    var amount: String = "",
    /**
     * 应用 ID
     */
    var applicationID: String = "",
    /**
     * 用户当前国家/地区码
     */
    var country: String = "",
    /**
     * 用户当前货币码
     */
    var currency: String = "",
    /**
     * 支付 ID
     */
    var merchantId: String = "",
    /**
     * 商户名称
     */
    var merchantName: String = "",
    /**
     * 商品描述
     */
    var productDesc: String = "",
    /**
     * 商品名称
     */
    var productName: String = "",
    /**
     * 商户请求号
     */
    var requestId: String = "",
    /**
     * 接入华为 SDK 的渠道类型
     */
    var sdkChannel: Int = 0,
    /**
     * 应用商品所属的商品分类
     */
    var serviceCatalog: String = "",
    /**
     * 商户对商品信息的签名
     */
    var sign: String = "",
    /**
     * 商品类型
     */
    var tradeType: String = "",
    /**
     * 请求链接
     */
    var url: String = "",
    /**
     * 请求链接版本号
     */
    var urlver: String = ""
)
