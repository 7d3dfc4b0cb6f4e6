/*
 * Binds a super master course row from a CourseSection. The cover, title, talker and chapter count
 * are filled first. The people-count view gets a media icon and studynum, and bindPaymentPrice
 * then fills price and oldPrice from the section.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPaymentPrice
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSuperMasterCourseItemBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 超级大咖课程的item Binder
 */
abstract class CourseSuperMasterBinder :
    BaseClickableBinder<CourseSection, ItemSuperMasterCourseItemBinding>(ItemSuperMasterCourseItemBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemSuperMasterCourseItemBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            cover.setImageUrl(section.cover_v2, R.drawable.video_detail_recommend)
            title.text = section.title
            talkerName.text = section.talker
            courseCount.text = holder.getString(R.string.mainCourse_chapter, section.total_course)
            peopleNumber.apply {
                // With two outcomes, any media_type other than exactly "video" shows the audio
                // icon, null included. Every bind sets an icon.
                if (section.media_type == "video")
                    setDrawableStartRes(R.mipmap.ic_media_type_video)
                else
                    setDrawableStartRes(R.mipmap.ic_media_type_audio)
                text = section.studynum
            }

            holder.bindPaymentPrice(price, oldPrice, section)
        }
    }
}
