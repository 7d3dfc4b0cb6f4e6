/*
 * Single chat record whose fields all have defaults, so it can be built without arguments.
 */
package com.torleren.bean

data class LiveQuestionChatRecordingSection(
    val content: String = "",
    val event: String = "",
    val id: String = "",
    val s_userId: String = "",
    val status: String = "",
    val time: Long = 0L,
    val user: PolyvUser = PolyvUser()
)
