/*
 * Pairs optional banner items and categories; chosenCategory starts as the shared allCategory.
 */
package com.torleren.bean

import com.torleren.bean.main.Flash

data class LiveSpeechHeader(
    val banner: List<Flash>? = null,
    val category: List<LiveSpeechCategory>? = null
) {
    var chosenCategory: LiveSpeechCategory = LiveSpeechCategory.allCategory
}
