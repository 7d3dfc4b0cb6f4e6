/*
 * A section letter whose title defaults to that letter, so 'A' gives "A".
 */
package com.torleren.ui.talker.a2z

data class TalkerPinyin @JvmOverloads constructor(
    val pinyinIndicator: Char,
    val title: String = pinyinIndicator.toString().trim()
)
