/*
 * Immutable record of an id, a name and a Float price that can be passed in a Parcel.
 */
package com.torleren.bean.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the three constructor properties.
 */
@Parcelize
data class VipPretreatmentPayType(
    val id: Int,
    val name: String,
    val price: Float
) : Parcelable
