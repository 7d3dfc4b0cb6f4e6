/*
 * Parcelable ticket record; num, time, tips and title satisfy TicketInterface.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.TicketInterface
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a ticket can be built without arguments.
 */
@Parcelize
data class TicketUsable(
    val id: Int = 0,
    override val num: String = "",
    val page: String = "",
    val tag: String = "",
    override val time: String = "",
    override val tips: String = "",
    override val title: String = ""
) : Parcelable, TicketInterface
