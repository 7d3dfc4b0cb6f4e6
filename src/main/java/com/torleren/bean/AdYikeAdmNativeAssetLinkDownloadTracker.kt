package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * native内素材的下载监测链接集合
 *  */
@Parcelize
data class AdYikeAdmNativeAssetLinkDownloadTracker(
    // 开始下载时上报
    val startdownload: Array<String>? = null,
    // 下载完成时上报
    val finishdownload: Array<String>? = null,
    // 开始安装时上报
    val startinstall: Array<String>? = null,
    // 安装完成时上报
    val finishinstall: Array<String>? = null,
) : Parcelable
