/*
 * Text value of a description-style native asset, empty by default.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdYikeAdmNativeAssetData(
    val value: String = ""
) : Parcelable
