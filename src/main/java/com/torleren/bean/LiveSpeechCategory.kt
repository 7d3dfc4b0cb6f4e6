/*
 * Holds a category's id, title and a BitSet of speech ids.
 */
package com.torleren.bean

import java.util.BitSet

data class LiveSpeechCategory(
    val id: Int = 0,
    val title: String = "",
    val speech_ids: BitSet = BitSet()
) {
    companion object {
        val allCategory = LiveSpeechCategory(title = "全部")
    }
}
