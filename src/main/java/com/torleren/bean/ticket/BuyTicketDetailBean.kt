/*
 * Parcelable holder pairing one TicketInfo with its Ticket list; it defaults to a new TicketInfo
 * and an empty list.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyTicketDetailBean(
    val activity: TicketInfo = TicketInfo(),
    val tickets_list: List<Ticket> = emptyList(),
) : Parcelable
