/*
 * Parcelable value holding one talker entry; every field defaults to an empty string or zero.
 */
package com.torleren.bean.site

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GotoSiteDetailTalkerBean(
    val icon: String = "",
    val info: String = "",
    val name: String = "",
    val new: Int = 0,
    val page: String = ""
) : Parcelable
