/*
 * Binds a voice school course row from a CourseSection, showing only its cover and title. It sets
 * no talker, count or price views.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseVoiceSchoolBinding
import com.torleren.viewModel.setImageUrl

/**
 * 声学院课程item
 */
abstract class CourseVoiceSchoolBinder :
    BaseClickableBinder<CourseSection, ItemCourseVoiceSchoolBinding>(ItemCourseVoiceSchoolBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemCourseVoiceSchoolBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            // This row reads cover, while the other course rows load cover_v2.
            cover.setImageUrl(section.cover, R.drawable.video_detail_recommend)
            title.text = section.title
        }
    }
}
