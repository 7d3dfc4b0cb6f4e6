/*
 * Mutable URL play config; it defaults to no URL, online, and position -1.
 */
package com.torleren.ui.videoPlayer.videoView.render

data class StringPlayConfig(var url: String? = null, var isOffline: Boolean = false, var position: Int = -1)
