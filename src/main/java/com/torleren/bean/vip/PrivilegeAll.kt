/*
 * Holds one privilege entry; JSON "icon_darker" maps to iconDarker, and isHighlighted is an Int.
 */
package com.torleren.bean.vip

import com.google.gson.annotations.SerializedName

data class PrivilegeAll(
    val icon: String?,
    @SerializedName("icon_darker")
    val iconDarker: String?,
    val isHighlighted: Int,
    val id: Int,
    val name: String?,
    val summary: String?
)
