/*
 * Nullable string fields describing one gift entry, with no derived logic.
 */
package com.torleren.bean.vip

data class VipGift(
    val cover: String?,
    val page: String?,
    val name: String?,
    val button: String?
)
