/*
 * Binds a knowledge row in the course list from a CourseSection. The cover, title, talker and
 * chapter count are set first. The people-count view then gets a media icon and studynum, and
 * bindPaymentPrice fills price and oldPrice from the section.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPaymentPrice
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 课程列表知识item
 */
abstract class CourseListKnowledgeBinder :
    BaseClickableBinder<CourseSection, ItemCourseListKnowledgeBinding>(ItemCourseListKnowledgeBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemCourseListKnowledgeBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            cover.setImageUrl(section.cover_v2, R.drawable.video_detail_recommend)
            title.text = section.title
            name.text = section.talker
            chapter.text = holder.getString(R.string.mainCourse_chapter, section.total_course)
            peopleNumber.apply {
                // Only an exact "video" selects the video icon; "audio", "VIDEO" or null all fall
                // to the audio icon.
                if (section.media_type == "video")
                    setDrawableStartRes(R.mipmap.ic_media_type_video)
                else
                    setDrawableStartRes(R.mipmap.ic_media_type_audio)
                text = section.studynum
            }

            // Runs last, after all text views are set; the price views are left entirely to
            // bindPaymentPrice.
            holder.bindPaymentPrice(price, oldPrice, section)
        }
    }
}
