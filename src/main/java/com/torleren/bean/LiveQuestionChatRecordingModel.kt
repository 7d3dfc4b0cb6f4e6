/*
 * Response envelope holding chat record sections; data alone has no default.
 */
package com.torleren.bean

data class LiveQuestionChatRecordingModel(
    val code: Int = 0,
    val data: List<LiveQuestionChatRecordingSection>,
    val message: String = "",
    val status: String = ""
)
