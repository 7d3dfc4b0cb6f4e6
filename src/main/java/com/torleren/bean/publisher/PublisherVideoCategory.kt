/*
 * Parcelable video category id and name; Parcelize generates the parceling code.
 */
package com.torleren.bean.publisher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublisherVideoCategory(val id: Int = 0, val name: String = "") : Parcelable
