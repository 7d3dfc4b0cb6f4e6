/*
 * Parcelable popup content: a name, a count and two messages, defaulting to empty strings and
 * zero.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketPopup(
    val exchange_msg: String = "",
    val msg: String = "",
    val name: String = "",
    val num: Int = 0,
) : Parcelable
