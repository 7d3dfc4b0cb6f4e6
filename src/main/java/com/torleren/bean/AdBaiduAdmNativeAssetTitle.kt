package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 原生广告标题
 */
@Parcelize
data class AdBaiduAdmNativeAssetTitle(
    val text: String = ""
) : Parcelable
