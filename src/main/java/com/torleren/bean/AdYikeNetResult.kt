/*
 * Wraps an ad network reply: code is matched against the status constants below, and data holds
 * the ad.
 */
package com.torleren.bean

/**
 * 广告网络结果
 *  */
data class AdYikeNetResult(

    val code: Int = 0,
    val msg: String? = null,
    val data: AdYike? = null,
) {
    /**
     * Only STATUS_OK means an ad was delivered.
     */
    companion object {
        //广告请求成功，发放广告信息
        const val STATUS_OK = 200

        //当前无广告信息
        const val STATUS_NONE_AD = 100

        //广告请求失败
        const val STATUS_REQUEST_FAIL = 101

        //服务器内部错误
        const val STATUS_SERVER_INTERNAL_ERROR = 110
    }
}
