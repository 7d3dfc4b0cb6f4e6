/*
 * Render input: a required channel id, an optional video id, and a mutable PPT flag that defaults
 * to off.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

class PolyvRenderParams(
    val channelId: String,
    val videoId: String?,
    var enablePpt: Boolean = false
)
