/*
 * Pairs a numeric id with a title; defaults are zero and empty.
 */
package com.torleren.bean.vip.newVip.assets

data class AssetsTitleSection(
    val id: Int = 0,
    val title: String = ""
)
