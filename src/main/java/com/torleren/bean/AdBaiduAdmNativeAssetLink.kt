/*
 * Holds the click target of a native ad as Parcelable data: a landing URL that defaults to empty,
 * an optional deeplink, and tracker URL arrays for deeplink, click and download events, plus an
 * action code.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 点击行为和交互追踪
 */
@Parcelize
data class AdBaiduAdmNativeAssetLink(
    /**
     * 点击跳转地址
     */
    val url: String = "",
    /**
     * 深层链接
     */
    val deeplink: String? = null,
    /**
     * 深层链接跟踪者
     */
    val deeplinktrackers: Array<String>? = null,
    /**
     * 点击跟踪者
     */
    val clicktrackers: Array<String>? = null,
    /**
     * 下载跟踪者
     */
    val downloadtrackers: AdBaiduAdmNativeAssetLinkDownloadTracker? = null,
    /**
     * 操作动作：1=使用 webView 打开,2=使用浏览器打开,3=带提示的下载,4=无提示的下载
     */
    val action: String? = null,
) : Parcelable {
    /**
     * These codes are Int constants while action holds a String, so comparing them needs a
     * conversion first.
     */
    companion object {
        /**
         * 使用 webView 打开
         */
        const val ACTION_BROWSER_IN_APP = 1

        /**
         * 使用浏览器打开
         */
        const val ACTION_BROWSER_OUTSIDE = 2

        /**
         * 带提示的下载
         */
        const val ACTION_DOWNLOAD_WITH_ALERT = 3

        /**
         * 无提示的下载
         */
        const val ACTION_DOWNLOAD_WITHOUT_ALERT = 4
    }
}
