/*
 * Pairs a title with section items, defaulting to an empty string and list.
 */
package com.torleren.bean

import com.torleren.bean.main.MainSectionBean

data class DistributeVideoList(
    val title: String = "",
    val data: List<MainSectionBean> = listOf()
)
