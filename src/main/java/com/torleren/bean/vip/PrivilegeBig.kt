/*
 * Holds a privilege's cover, name, page, summary and button text; every field, even id, is
 * nullable.
 */
package com.torleren.bean.vip

data class PrivilegeBig(
    val cover: String?,
    val id: Int?,
    val name: String?,
    val page: String?,
    val summary: String?,
    val button: String?
)
