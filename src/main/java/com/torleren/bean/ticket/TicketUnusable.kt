/*
 * Parcelable ticket record whose num, time, tips and title override TicketInterface members. Its
 * id and page are its own fields, and all fields default to empty or zero.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.TicketInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketUnusable(
    val id: Int = 0,
    override val num: String = "",
    val page: String = "",
    override val time: String = "",
    override val tips: String = "",
    override val title: String = ""
) :Parcelable,TicketInterface
