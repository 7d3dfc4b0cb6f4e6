/*
 * A titled group of simple video entries, empty by default.
 */
package com.torleren.bean.video

data class MyGridVideos(
    val content: List<SimpleVideoInfo> = emptyList(),
    val title: String = ""
)
