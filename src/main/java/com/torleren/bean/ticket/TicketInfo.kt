/*
 * Carries ticket summary data; @Parcelize makes it Parcelable so it can be passed in Intents or
 * Bundles.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * can_exchange is a String here, unlike the Int in Ticket.
 */
@Parcelize
data class TicketInfo(
    /**
     * 购票数量
     */
    val buy_count: String = "",
    /**
     * 是否可兑换，1为可以兑换
     */
    val can_exchange: String = "",
    val description: String? = "",
    val site: String? = "",
    val title: String? = "",
    var user_portraits: List<String> = emptyList()
) : Parcelable
