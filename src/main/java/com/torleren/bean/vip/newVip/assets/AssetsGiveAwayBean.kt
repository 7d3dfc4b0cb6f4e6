/*
 * Holds an introduction text plus give-away sections; both default to empty.
 */
package com.torleren.bean.vip.newVip.assets

data class AssetsGiveAwayBean(
    val introduce: String = "",
    val list: List<AssetsGiveAwaySection> = emptyList()
)
