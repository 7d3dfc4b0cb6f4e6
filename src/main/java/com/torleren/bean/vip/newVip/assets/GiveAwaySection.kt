/*
 * One give-away record with creation time, numeric id and username, defaulting empty.
 */
package com.torleren.bean.vip.newVip.assets

data class GiveAwaySection (
    val ctime: String = "",
    val id: Int = 0,
    val username: String = ""
)
