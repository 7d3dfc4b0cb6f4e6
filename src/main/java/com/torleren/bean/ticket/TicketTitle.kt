/*
 * Wraps a single title string, empty by default, without being parcelable.
 */
package com.torleren.bean.ticket

data class TicketTitle(
    val title: String = ""
)
