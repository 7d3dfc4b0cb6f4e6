/*
 * Click information of a native asset: the target url, an optional deeplink and its trackers,
 * click and download trackers, and an action choosing the fallback when the deeplink fails.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdYikeAdmNativeAssetLink(
    /**
     * 必须，点击之后的跳转地址
     */
    val url: String = "",

    /**
     * 非必须，点击之后的应用内跳转地址(URI)
     */
    val deeplink: String? = null,

    /**
     * 非必须，点击之后的应用内跳转上报地址(URI)
     */
    val deeplinktrackers: Array<String>? = null,

    /**
     * 非必须，点击即上报的地址（如果没有该字段则需要EVENTTRACKERS中的CLICK）
     */
     val clicktrackers: Array<String>? = null,

    /**
     * 仅当向客户端API请求且支持的Video类型包含Native时可选
     */
    val downloadtrackers: AdYikeAdmNativeAssetLinkDownloadTracker? = null,

    /**
     * 非必须，点击之后是否优先deeplink，取值及含义见下文
     */
    val action: String? = null

) : Parcelable {
    /**
     * Action codes 1 to 4 all try the deeplink first and differ only in the fallback: open the url
     * in the app, open it outside the app, download with confirmation, or download without it.
     */
    companion object {
        /**
         * % 1（用deeplink进行跳转，deepklink跳转失败则应用内打开url）
         */
        const val ACTION_BROWSER_IN_APP = 1

        /**
         * % 2 （用deeplink进行跳转，deepklink跳转失败则应用外打开url ）
         */
        const val ACTION_BROWSER_OUTSIDE = 2

        /**
         * % 3 (用deeplink进行跳转，deeplink跳转失败则应用内下载url)
         */
        const val ACTION_DOWNLOAD_WITH_ALERT = 3

        /**
         * % 4 （用deeplink进行跳转，deepklink跳转失败则应用内下载url，但是不需要用户二次确认）
         */
        const val ACTION_DOWNLOAD_WITHOUT_ALERT = 4
    }
}
