/*
 * Drives the growth page's views. Its constructor sets the section titles, empty-state buttons and
 * initial visibility, and bindHistory later fills the counts, the course banner and the video
 * timeline from a GrowthHistory. Clicks become calls on the abstract open methods, which the
 * hosting fragment implements. The course banner reuses a single ViewBindingHolder over the whole
 * binding, which is created once and rebound on each bindHistory call.
 */
package com.torleren.ui.growth

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.bean.growth.GrowthHistory
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentGrowthBinding
import com.torleren.view.asyncinflater.ViewBinderInjector

internal abstract class GrowthSection(
    private val host: Fragment,
    private val viewBinding: FragmentGrowthBinding
) {
    /**
     * 处理课程列表
     */
    private val courseListener = object : GrowthBannerBinder() {
        /**
         * 课程内点击事件
         */
        override fun onGrowthCourseClick(course: Course) = openCourseDetail(course)

        override fun onGrowthLessonClick(course: Course, play: Int) = openCoursePlayer(course, play)

    }

    /**
     * 视频列表适配器
     */
    private val videoListener = object : GrowthVideoBinder() {
        override fun onItemClick(info: VideoDetailInfo) = openVideoDetail(info)
    }

    private val holder = ViewBindingHolder<GrowthCourseArray, FragmentGrowthBinding>(viewBinding)

    /** 用于处理进行处理的数据 */
    private var courses: List<Course> = listOf()

    init {
        // Called once per section, before any bindHistory call binds data to the same holder.
        courseListener.onViewHolderCreated(holder, viewBinding.root)

        viewBinding.overviewTitle.tvTitle.setText(R.string.growth_overviewTitle)
        viewBinding.overviewTitle.tvMore.visibility = View.GONE

        // 课程动态
        viewBinding.courseTitle.tvTitle.setText(R.string.growth_courseRecordTitle)
        // Reads the courses field at click time, so it opens whatever list the latest bindHistory
        // stored; before any bind, it passes an empty list.
        viewBinding.courseTitle.tvMore.setOnClickListener { openCourseList(courses) }
        // 空界面，去课程首页
        viewBinding.courseNoneHintButton.setOnClickListener { openCourseIndex() }

        // 观课时间轴
        viewBinding.videoTitle.tvTitle.setText(R.string.growth_videoRecordTitle)
        // 隐藏更多按钮
        viewBinding.videoTitle.tvMore.visibility = View.GONE
        // 空布局按钮
        viewBinding.videoNoneHintButton.setOnClickListener { openThumbsLive() }

        // 默认隐藏空布局，等待数据
        updateVisibility(course = true, video = true)
    }

    /**
     * true shows the content views and hides the empty hint and its button; false does the
     * opposite. Courses and videos are toggled independently.
     */
    private fun updateVisibility(course: Boolean, video: Boolean) {
        // 课程
        viewBinding.contentBanner.isVisible = course
        viewBinding.contentIndicator.isVisible = course
        viewBinding.courseNoneHint.isVisible = !course
        viewBinding.courseNoneHintButton.isVisible = !course
        // 视频
        viewBinding.videosLayout.isVisible = video
        viewBinding.videoNoneHint.isVisible = !video
        viewBinding.videoNoneHintButton.isVisible = !video
    }

    /**
     * 处理页面数据展示
     */
    fun bindHistory(history: GrowthHistory) {
        // 观课累积
        viewBinding.videoCount.text = history.grow.video_play
        // 观课时长
        viewBinding.videoDurationCount.text = history.grow.video_time
        // 课程累积
        viewBinding.courseCount.text = history.grow.course_buy
        // 课程列表
        this.courses = history.course
        // onEach mutates the stored Course objects themselves, so the list kept in courses also
        // has media_type cleared.
        val courses = this.courses.onEach { it.media_type = null }
        // Example: with no courses but a non-empty history, the course empty hint shows alongside
        // the video timeline.
        updateVisibility(course = history.course.isNotEmpty(), history.history.isNotEmpty())
        courseListener.onBindViewHolder(
            holder,
            GrowthCourseArray(courses.toTypedArray()), listOf()
        )
        // 观课时间轴
        ViewBinderInjector.injectAsyncWithLifecycle(host, viewBinding.videosLayout, history.history, videoListener)
        // 是否需要进入完整课程列表的选项卡
        viewBinding.courseTitle.tvMore.isVisible = history.hasMoreCourse
    }

    /**
     * Invoked from the course title's more button with the last bound course list.
     */
    abstract fun openCourseList(courses: List<Course>)

    abstract fun openCourseIndex()

    abstract fun openThumbsLive()

    abstract fun openCourseDetail(course: Course)

    abstract fun openVideoDetail(info: VideoDetailInfo)

    abstract fun openCoursePlayer(course: Course, play: Int)

}
