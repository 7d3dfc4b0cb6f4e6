/*
 * Parcelable pair of title and info text for account removal.
 */
package com.torleren.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveAccountModel(
    val title: String,
    val info: String,
) : Parcelable
