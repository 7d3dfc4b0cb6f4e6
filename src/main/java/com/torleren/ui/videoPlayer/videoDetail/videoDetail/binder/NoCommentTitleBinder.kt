/*
 * Inflates item_video_no_comment as a fixed placeholder row for a String item.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import com.torleren.binder.LayoutBinder
import com.torleren.component_video.R

class NoCommentTitleBinder : LayoutBinder<String>(R.layout.item_video_no_comment)
