/*
 * Parcelable red envelope record pairing an id with a money string, both empty by default.
 */
package com.torleren.bean.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedEnvelopeModel(val id: String = "", val money: String = ""):Parcelable
