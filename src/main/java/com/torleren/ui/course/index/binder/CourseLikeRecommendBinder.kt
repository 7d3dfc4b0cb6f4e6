/*
 * Binds a recommended-course row from a CourseSection. bind writes cover_v2, title, talker and the
 * formatted chapter count into the item views. It picks the study-count icon from media_type, then
 * passes the price and oldPrice views with the section to bindPaymentPrice.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPaymentPrice
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseLikeRecommendItemBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 课程的推荐目录的Binder
 */
abstract class CourseLikeRecommendBinder :
    BaseClickableBinder<CourseSection, ItemCourseLikeRecommendItemBinding>(ItemCourseLikeRecommendItemBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemCourseLikeRecommendItemBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            cover.setImageUrl(section.cover_v2, R.drawable.video_detail_recommend)
            title.text = section.title
            name.text = section.talker
            // Formats the mainCourse_chapter string with total_course as its argument.
            courseCount.text = holder.getString(R.string.mainCourse_chapter, section.total_course)
            studyNum.apply {
                // The check is case-sensitive and has two outcomes: only exactly "video" gets the
                // video icon, and any other value, null included, gets the audio icon. Both
                // branches set an icon, so a reused view never keeps the previous row's icon.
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
