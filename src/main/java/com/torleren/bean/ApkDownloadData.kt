/*
 * Holds the non-null clickid and dstlink strings, parcelable for passing between components.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApkDownloadData(
    val clickid: String,
    val dstlink: String,
) : Parcelable
