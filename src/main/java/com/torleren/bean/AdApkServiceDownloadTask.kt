package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 广告下载任务.
 */
@Parcelize
data class AdApkServiceDownloadTask(
    val apkUrl: String,
    val fileName: String,
    val title: String,
    val description: String
) : Parcelable
