/*
 * Holds one ad's basic info as a Parcelable, so it can be written to a Parcel. The creative comes
 * in adm, admvideo or admnative, and the click behaviour is in action. isDownloadAd and
 * isWebViewAd are recomputed from action on each read: 3, 4 or 5 mean a download ad, and 1 or 2
 * mean a browser ad.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 广告基础信息
 *  */

@Parcelize
data class AdYikeInfo(

    //映射adsdk的impid
    val impid: String = "",

    val adm: AdYikeAdm? = null,

    val admvideo: String? = null,

    val admnative: AdYikeAdmNative? = null,

    val crid: String? = null,

    /**
     * 广告点击行为
     * 1: 应用内浏览器打开
     * 2: 应用外浏览器打开
     * 3: 应用弹出下载框下载
     * 4: 不弹下载框直接下载
     * 5: 广点通的app下载
     * */
    val action: Int = 0,

    /**
     * 包名
     * */
    val bundle: String? = null,

    val price: Int = 0


) : Parcelable {

    /**
     * 是否为下载类广告，下载类广告需要下载并安装apk
     */
    val isDownloadAd
        get() = action == ACTION_DOWNLOAD_WITHOUT_ALERT || action == ACTION_DOWNLOAD_WITH_ALERT || action == ACTION_GDT_DOWNLOAD

    /**
     * 是否为webView类广告，webView类需要使用浏览器进行打开
     */
    val isWebViewAd: Boolean
        get() = action == ACTION_BROWSER_IN_APP || action == ACTION_BROWSER_OUTSIDE

    /**
     * The default action of 0, or any value outside 1 to 5, makes both isDownloadAd and
     * isWebViewAd false.
     */
    companion object {

        /**
         * 应用内浏览器打开
         *  */
        const val ACTION_BROWSER_IN_APP = 1

        /**
         * 应用外浏览器打开
         * */
        const val ACTION_BROWSER_OUTSIDE = 2

        /**
         * 应用弹出下载框下载
         * */
        const val ACTION_DOWNLOAD_WITH_ALERT = 3

        /**
         * 不弹下载框直接下载
         * */
        const val ACTION_DOWNLOAD_WITHOUT_ALERT = 4

        /**
         * 广点通的app下载
         * */
        const val ACTION_GDT_DOWNLOAD = 5
    }
}
