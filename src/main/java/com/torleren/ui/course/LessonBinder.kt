/*
 * Binds lesson rows whose highlight follows an ObservableInt position handed to the base binder.
 * onBindItem activates and tints the row whose item equals the lesson at that position.
 * onBindViewHolder fills the title, duration, demo label visibility and previous-play label.
 * Tapping a row passes its lesson to accept, the ItemConsumer hook.
 */
package com.torleren.ui.course

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ObservableInt
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.ItemConsumer
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ItemCourseLessonItemBinding
import com.torleren.module.lastPlayedIndex
import com.torleren.viewModel.tintCompoundDrawables

abstract class LessonBinder(
    private val course: Course,
    private val prePlayRecordPosition: Int = course.lastPlayedIndex()?.toInt() ?: -1,
    private val lessonPosition: ObservableInt
) : BaseEnvironmentTwoWayLayoutBinder<Lesson, ItemCourseLessonItemBinding>(lessonPosition, ItemCourseLessonItemBinding::inflate), ItemConsumer<Lesson> {


    override fun onBindItem(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, selected: Boolean) {
        // An out-of-range position gives null from getOrNull, so no row holding an item is
        // activated.
        val isActivated = holder.item == adapterItems.getOrNull(lessonPosition.get())
        holder.itemView.isActivated = isActivated
        // Activated rows get the first tint and all others the second.
        holder.viewBinding.tvDuration.tintCompoundDrawables(if (isActivated) 0xff622fa4.toInt() else 0xffa6a6a6.toInt())
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // A holder with no bound item ignores the tap.
            holder.item?.also { accept(it) }
        }
        // 不同类型
        holder.viewBinding.tvDemo.text = when (course.media_type) {
            "audio" -> holder.getString(R.string.course_audioDemo)
            "video" -> holder.getString(R.string.course_videoDemo)
            else -> ""
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>,
        item: Lesson
    ) {
        val binding = holder.viewBinding
        binding.tvTitle.text = item.title
        binding.tvDuration.text = item.duration
        binding.tvDemo.isVisible = item.hasDemo()
        // The label shows only on the row at prePlayRecordPosition; the -1 default from a missing
        // lastPlayedIndex hides it on every row.
        binding.tvPrePlayRecord.isVisible =
            prePlayRecordPosition != -1 && adapterItems.indexOf(item) == prePlayRecordPosition
    }
}
