/*
 * Fills the shared module title layout from a CourseTitle. It shows the title text and shows the
 * more link only for one sort value.
 */
package com.torleren.ui.course.index.binder

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseTitle
import com.torleren.binder.NewModuleTitleBinder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

/**
 * 课程首页的模块标题的Binder
 */
abstract class CourseTitleBinder : NewModuleTitleBinder<CourseTitle>() {

    override fun bind(holder: ViewBindingHolder<CourseTitle, IncludeNewModuleTitleBinding>, title: CourseTitle) {
        holder.viewBinding.tvTitle.text = title.title
        // Only sort == 2 shows tvMore. Any other value sets isVisible to false, which hides the
        // view as GONE.
        holder.viewBinding.tvMore.isVisible = title.sort == 2
    }
}
