/*
 * Fills a course bundle row from a CourseSection: bind shows the section's img in the cover view
 * and clicks_num as the study count. The class is abstract, so only a subclass can be registered
 * as a binder.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainCourseBundleBinding
import com.torleren.viewModel.setImageUrl

/**
 * 课程Bundle的item
 */
abstract class CourseBundleBinder :
    BaseClickableBinder<CourseSection, ItemMainCourseBundleBinding>(ItemMainCourseBundleBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemMainCourseBundleBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(section.img, R.drawable.video_detail_recommend)
            // Study count comes from clicks_num here, while the other course rows read studynum.
            tvStudyNum.text = section.clicks_num
        }
    }
}
