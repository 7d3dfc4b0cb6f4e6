/*
 * Inflates item_video_comment_title as a fixed row for a String item.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import com.torleren.binder.LayoutBinder
import com.torleren.component_video.R

class CommentTitleBinder : LayoutBinder<String>(R.layout.item_video_comment_title)
