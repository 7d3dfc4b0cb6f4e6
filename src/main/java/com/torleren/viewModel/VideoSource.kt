/*
 * Derives a video's source icon and name from its type: type 2 with a publisher reads the
 * publisher, type 1 with a talker reads the talker, and anything else, null info included, yields
 * null.
 */
package com.torleren.viewModel

import com.torleren.bean.video.VideoDetailInfo

val VideoDetailInfo?.sourceIcon: String?
  get() = when {
    isPublisherVideo -> this?.publisher?.icon
    isTalkerVideo -> this?.talker?.icon
    else -> null
  }

val VideoDetailInfo?.sourceName: String?
  get() = when {
    isPublisherVideo -> this?.publisher?.source_name
    isTalkerVideo -> this?.talker?.name
    else -> null
  }

val VideoDetailInfo?.isPublisherVideo: Boolean
  get() = this != null && type == 2 && publisher != null

val VideoDetailInfo?.isTalkerVideo: Boolean
  get() = this != null && type == 1 && talker != null
