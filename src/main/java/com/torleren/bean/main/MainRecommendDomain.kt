/*
 * Holds a recommended item's id and title, made Parcelable by Parcelize.
 */
package com.torleren.bean.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainRecommendDomain(
    val id: Int = 0,
    val title: String = ""
): Parcelable
