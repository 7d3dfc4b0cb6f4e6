/*
 * Binds lesson rows for a course list. On each bind, the row whose index equals
 * currentLessonPosition() is marked activated and its duration icon is tinted. The previous-play
 * label is shown on the row at prePlayRecordPosition, which defaults to course.lastPlayedIndex()
 * or -1 when that is absent.
 */
package com.torleren.ui.course

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ItemCourseLessonItemBinding
import com.torleren.module.lastPlayedIndex
import com.torleren.util.LogDispatcher
import com.torleren.viewModel.tintCompoundDrawables

abstract class LessonAdapterBinder @JvmOverloads constructor(
    private val course: Course,
    private val prePlayRecordPosition: Int = course.lastPlayedIndex()?.toInt() ?: -1,
    private val currentLessonPosition: () -> Int
) : BaseClickableBinder<Lesson, ItemCourseLessonItemBinding>(ItemCourseLessonItemBinding::inflate) {

    private val tag = "KW_ItemCourseLessonIB"

    override fun onViewHolderCreated(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // 不同类型
        holder.viewBinding.tvDemo.text = when (course.media_type) {
            "audio" -> holder.getString(R.string.course_audioDemo)
            "video" -> holder.getString(R.string.course_videoDemo)
            else -> ""
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, item: Lesson) {
        // The position comes from an equality search over adapterItems, so equal duplicate lessons
        // all resolve to the first index.
        val indexOf = adapterItems.indexOf(item)
        // Evaluated on each bind, so a row only changes its highlight when it is rebound after the
        // position moves.
        val isActivated = indexOf == currentLessonPosition()
        LogDispatcher.info(tag, "onBindViewHolder: $isActivated $item")
        holder.itemView.isActivated = isActivated
        holder.viewBinding.tvTitle.text = item.title
        holder.viewBinding.tvDuration.text = item.duration
        holder.viewBinding.tvDemo.isVisible = item.hasDemo()
        // Activated rows get the first tint and all others the second.
        holder.viewBinding.tvDuration.tintCompoundDrawables(if (isActivated) 0xff622fa4.toInt() else 0xffa6a6a6.toInt())
        // -1 disables the label on every row; with 2, only the third lesson shows it.
        holder.viewBinding.tvPrePlayRecord.isVisible =
            prePlayRecordPosition != -1 && adapterItems.indexOf(item) == prePlayRecordPosition
    }
}
