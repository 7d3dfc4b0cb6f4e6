/*
 * Supplies how the DLNA service plays a course video: it gives the wrapper's URL to play and a
 * fixed media type.
 */
package com.torleren.ui.course.video.installer

import android.content.Context
import android.content.Intent

import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.services.dlna.DlnaMediaService

class CourseDlnaUrlResolver :
    DlnaMediaService.PlaybackPresenter<CourseVideoDetailWrapper> {
    /**
     * Returns an empty string rather than null when the wrapper has no url.
     */
    override suspend fun resolvePlayUrl(
        context: Context,
        intent: Intent,
        playable: CourseVideoDetailWrapper
    ): String = playable.url ?: ""

    override fun getMediaType(playableDetail: CourseVideoDetailWrapper): Int =
        102
}
