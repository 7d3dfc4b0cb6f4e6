package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 可用与不可用优惠码集合
 */
@Parcelize
data class BuyTicketExchangeBean(
    val usable: List<TicketUsable> = emptyList(),
    val unusable: List<TicketUnusable> = emptyList(),
) : Parcelable
