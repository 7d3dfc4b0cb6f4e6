/*
 * Exposes the shared course detail and its lesson position, and routes lesson changes to the data
 * source, whose LiveData update then reaches every observer.
 */
package com.torleren.ui.course.video.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.ui.videoPlayer.livedata.DetailViewModel

//课程详情信息viewModel
class CourseViewModel(dataSource: CourseVideoDataSource) : DetailViewModel<CourseVideoDataSource, CourseVideoDetailWrapper>(dataSource) {
    val lessonPosition: LiveData<Int> = liveData.map { it.lessonPosition }
    
    fun setLessonPosition(lessonPosition:Int) {
        dataSource.setLessonPosition(lessonPosition)
    }
}
