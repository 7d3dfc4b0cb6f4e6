/*
 * Holds one Baidu ad entry as an immutable Parcelable value and classifies it by its action code.
 * Both derived flags read only action: codes 3, 4 and 5 mark a download ad, codes 1 and 2 mark a
 * web-view ad, and the default 0 makes both flags false.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the primary constructor properties are parceled, so both flags are recomputed from action
 * after unparceling.
 */
@Parcelize
data class AdBaiduInfo(
    val impid: String = "",
    val adm: AdBaiduAdm? = null,
    val admvideo: String? = null,
    val admnative: AdBaiduAdmNative? = null,
    val crid: String? = null,
    val action: Int = 0,
    val bundle: String? = null,
    val price: Int = 0,
) : Parcelable {

    /** 动作类型:1:站内浏览 2:站外浏览 3:站内点击下载且显示二次确认框 4:站内点击直接下载 5:广点通下载类广告 */
    val isDownloadAd: Boolean
        get() = action == ACTION_DOWNLOAD_WITHOUT_ALERT || action == ACTION_DOWNLOAD_WITH_ALERT || action == ACTION_GDT_DOWNLOAD

    /** 动作类型:1:站内浏览 2:站外浏览 3:站内点击下载且显示二次确认框 4:站内点击直接下载 5:广点通下载类广告 */
    val isWebViewAd: Boolean
        get() = action == ACTION_BROWSER_IN_APP || action == ACTION_BROWSER_OUTSIDE

    companion object {
        /** 站内浏览 */
        const val ACTION_BROWSER_IN_APP = 1

        /** 站外浏览 */
        const val ACTION_BROWSER_OUTSIDE = 2

        /** 站内点击下载且显示二次确认框 */
        const val ACTION_DOWNLOAD_WITH_ALERT = 3

        /** 站内点击直接下载 */
        const val ACTION_DOWNLOAD_WITHOUT_ALERT = 4

        /** 广点通下载类广告 */
        const val ACTION_GDT_DOWNLOAD = 5
    }
}
