/*
 * Binds a row of the super course module from a CourseSection: cover_v2, title, talker, chapter
 * count and studynum. Unlike the priced rows, it binds no price. It sets a media icon only for the
 * two known media types.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseSuperItemBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 超级课程模块列表item
 */
abstract class CourseSuperItemBinder :
    BaseClickableBinder<CourseSection, ItemCourseSuperItemBinding>(ItemCourseSuperItemBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemCourseSuperItemBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            cover.setImageUrl(section.cover_v2, R.drawable.video_detail_recommend)
            title.text = section.title
            talkerName.text = section.talker
            courseCount.text = holder.getString(R.string.mainCourse_chapter, section.total_course)

            // The text is set before the icon branch, and neither step depends on the other.
            studyNum.text = section.studynum

            // Only "audio" and "video" set an icon. For any other media_type, null included, the
            // icon is cleared in this bind.
            if (section.media_type == "audio") {
                studyNum.setDrawableStartRes(R.mipmap.ic_media_type_audio)

            } else if (section.media_type == "video") {
                studyNum.setDrawableStartRes(R.mipmap.ic_media_type_video)
            } else {
                // Passing 0 for all four resource ids removes every compound drawable. A view
                // reused from an audio or video row therefore loses that row's icon.
                studyNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
