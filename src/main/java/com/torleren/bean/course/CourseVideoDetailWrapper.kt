/*
 * Presents one lesson of a Course as BaseVideoDetailInfo. The cover and id values delegate to the
 * course, so setting id writes course.id, while title and url are read from the chosen lesson on
 * each access.
 */
package com.torleren.bean.course

import android.os.Parcelable
import android.util.Log
import com.torleren.bean.video.BaseVideoDetailInfo
import kotlinx.parcelize.Parcelize

/**
 * 课程视频详情脱壳
 */
@Parcelize
data class CourseVideoDetailWrapper(
        val lessonPosition: Int,
        var course: Course
) : BaseVideoDetailInfo, Parcelable {

    companion object {
        private const val TAG = "KW_CourseVideoDetailW"
    }

    init {
        // A null lesson list fails construction, but an out-of-range position only logs, e.g.
        // position 5 of three lessons.
        val lesson = course.lesson ?: throw IllegalArgumentException("lesson is null.")
        if (lessonPosition !in lesson.indices && lesson.isNotEmpty()) {
            Log.w(TAG, "", IndexOutOfBoundsException("Index: $lessonPosition, Size: ${lesson.size}"))
        }
    }

    override val cover by course::cover

    override val title: String?
        get() = lesson?.title

    override var id: Int by course::id

    override val url: String?
        get() = lesson?.playableUrl

    override val summary: String? = null

    /**
     * getOrNull makes a bad position yield null, so title and url become null instead of throwing.
     */
    val lesson: Lesson?
        get() = course.lesson?.getOrNull(lessonPosition)
}
