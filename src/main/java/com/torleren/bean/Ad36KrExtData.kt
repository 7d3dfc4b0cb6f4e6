package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 扩展数据
 */
@Parcelize
data class Ad36KrExtData(
    val type: Int?,
    val urls: Array<String>?,
) : Parcelable
