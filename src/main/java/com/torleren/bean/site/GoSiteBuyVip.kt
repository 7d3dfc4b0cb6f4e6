package com.torleren.bean.site

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * app的网址-购买vip
 * [brief]：app的网址-购买vip简介
 */
@Parcelize
data class GoSiteBuyVip(
    val title: String,
    val brief: String
):Parcelable
