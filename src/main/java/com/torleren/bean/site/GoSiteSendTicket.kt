package com.torleren.bean.site

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * app的网址-赠送机会
 */
@Parcelize
data class GoSiteSendTicket(
    val share_title: String?,
    val share_cover: String?,
    val share_summary: String?,
    val share_url: String?,
    val title: String?,
    val brief: String?,
    val num: Int
):Parcelable
