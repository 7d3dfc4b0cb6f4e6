/*
 * Binds a course card with its title, its cover, the lesson the user last played, and a progress
 * bar and text showing the lesson number out of the total. findLastLessonIndex reads the saved
 * resume position from PlayRecordUtil and uses it as a lesson index. When there is no record, or
 * the index falls outside the lesson list, it returns a fallback index instead. A tap on the
 * player view passes that index, or 0, to onLessonClick.
 */
package com.torleren.ui.growth

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGrowthCourseBinding
import com.torleren.module.PlayRecordUtil
import com.torleren.viewModel.setImageUrl
import kotlin.math.max

/**
 * 成长-课程item
 */
abstract class GrowthCourseBinder :
    BaseClickableBinder<Course, ItemGrowthCourseBinding>(ItemGrowthCourseBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<Course, ItemGrowthCourseBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.vPlayer.setOnClickListener {
            // A default of 0 means a course with no record starts at its first lesson. If the
            // holder has no item, the tap does nothing.
            holder.item?.let { onLessonClick(it, findLastLessonIndex(it, 0).first) }
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<Course, ItemGrowthCourseBinding>,
        course: Course
    ) {
        // A default of -1 means a course with no record shows progress 0 and no subtitle.
        val (position, lesson) = findLastLessonIndex(course)
        // max guards against an empty lesson list. For example, 5 lessons with a resume index of 2
        // gives the values 3 and 5 for the text and a bar at 3 of 5.
        val size = course.lesson?.size ?: 1
        val total = max(size, 1)
        holder.viewBinding.apply {
            tvTitle.text = course.title
            ivCover.setImageUrl(course.cover, R.drawable.video_detail_recommend)
            tvSubTitle.text = lesson?.title
            tvProgress.text = holder.getString(R.string.growth_courseLessonProgressHint, position + 1, total)
            pbPlan.apply {
                max = total
                progress = position + 1
            }
        }
    }

    abstract fun onLessonClick(course: Course, index: Int)

    private fun findLastLessonIndex(item: Course, defaultValue: Int = -1): Pair<Int, Lesson?> {
        var position: Int? = PlayRecordUtil.getResumePositionOrNull(item)?.toInt()
        if (position == null) {
            position = defaultValue
            return position to null
        }
        // getOrNull sends out-of-range and negative indexes to the fallback. For example, index 7
        // in a 5-lesson course gives defaultValue with no lesson.
        val lesson = item.lesson?.getOrNull(position)
        if (lesson == null) {
            return defaultValue to null
        }
        return position to lesson
    }

}
