package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 下载跟踪者
 */
@Parcelize
data class AdBaiduAdmNativeAssetLinkDownloadTracker(
    /**
     * 下载开始时上报
     */
    val startdownload: Array<String>? = null,
    /**
     * 下载完成时上报
     */
    val finishdownload: Array<String>? = null,
    /**
     * 安装开始时上报
     */
    val startinstall: Array<String>? = null,
    /**
     * 安装完成时上报
     */
    val finishinstall: Array<String>? = null,
) : Parcelable
