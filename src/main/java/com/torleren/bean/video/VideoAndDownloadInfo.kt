/*
 * Pairs a video's detail info with a play string; both may be null.
 */
package com.torleren.bean.video

class VideoAndDownloadInfo(var info: VideoDetailInfo? = null, var play: String? = null)
