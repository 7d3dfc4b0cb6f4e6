/*
 * Groups give-away records under one time string; both default to empty.
 */
package com.torleren.bean.vip.newVip.assets

data class GiveAwayBean(
    val data: List<GiveAwaySection> = emptyList(),
    val time: String = ""
)
