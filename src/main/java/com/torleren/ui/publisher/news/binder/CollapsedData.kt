/*
 * Pairs the folded row's title with the live items it hides.
 */
package com.torleren.ui.publisher.news.binder

import com.torleren.bean.video.LiveDetailInfo

data class CollapsedData(
    val title: String,
    val collapsedData: List<LiveDetailInfo>
)
