/*
 * Groups give-away records with tickets and a user; all default when absent.
 */
package com.torleren.bean.vip.newVip.assets

data class AssetsGiveAwaySection(
    val list: List<GiveAwayBean> = emptyList(),
    val ticket: List<Ticket> = emptyList(),
    val user: User = User()
)
