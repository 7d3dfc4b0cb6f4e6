/*
 * Parcelable holder of four display strings (badge, content, rights, title), each defaulting when
 * absent.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveDetailVipUpdata(
    val badgeText: String = "",
    val content: String = "",
    val rightsText: String = "",
    val title: String = "",
) : Parcelable
