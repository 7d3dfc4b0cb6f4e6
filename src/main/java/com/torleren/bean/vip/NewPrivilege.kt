/*
 * Holds one privilege entry: icon, numeric id, title and brief text.
 */
package com.torleren.bean.vip

data class NewPrivilege(
    val icon: String?,
    val id: Int,
    val title: String?,
    val brief: String?,
)
