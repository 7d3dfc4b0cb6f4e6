/*
 * Course-detail video data source that can also move the selected lesson position.
 */
package com.torleren.ui.course.video.livedata

import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.ui.videoPlayer.livedata.VideoDataSource

interface CourseVideoDataSource:VideoDataSource<CourseVideoDetailWrapper>{
    fun setLessonPosition(lessonPosition:Int)
}
