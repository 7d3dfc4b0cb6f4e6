/*
 * Parcelable video entry of cover, title and url, each defaulting to an empty string.
 */
package com.torleren.bean.site

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GotoSiteDetailVideoBean(
    val cover: String = "",
    val title: String = "",
    val url: String = ""
) : Parcelable
