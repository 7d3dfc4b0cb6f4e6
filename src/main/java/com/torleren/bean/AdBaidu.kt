/*
 * Models a Baidu ad response as an id, a status code, an optional message and an array of bid
 * entries.
 */
package com.torleren.bean

/**
 * 百度广告返回.
 */
data class AdBaidu(
    val id: String = "",
    val status: Int = STATUS_NONE_AD,
    val msg: String? = null,
    /**
     * 广告list
     */
    val bid: Array<AdBaiduInfo> = emptyArray()
) {
    /**
     * A default-constructed response reports STATUS_NONE_AD with no bids.
     */
    companion object {
        /** 响应成功 */
        const val STATUS_OK = 0

        /** 暂无广告 */
        const val STATUS_NONE_AD = 100

        /** 请求失败 */
        const val STATUS_REQUEST_FAIL = 101

        /**服务端内部错误 */
        const val STATUS_SERVER_INTERNAL_ERROR = 110
    }
}
