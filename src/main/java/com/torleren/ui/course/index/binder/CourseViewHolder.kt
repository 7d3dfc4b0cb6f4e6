/*
 * Holds the views of one header row. Over its three included layouts it builds three nested
 * ViewBindingHolders. Within that single row, the banner, content menu and direction parts can
 * then be bound separately by their own child binders.
 */
package com.torleren.ui.course.index.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.main.CourseType
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.component_list.databinding.IncludeCourseContentMenuBinding
import com.torleren.component_list.databinding.ItemCourseDirectionBinding
import com.torleren.component_list.databinding.ItemCourseHeadBinding

class CourseViewHolder(viewBinding: ItemCourseHeadBinding):ViewBindingHolder<CourseIndexHeader, ItemCourseHeadBinding>(viewBinding) {

    /**
     * Each nested holder is created once per row holder. Its item type matches the part of
     * CourseIndexHeader that CourseIndexBinder's selector gives the paired child binder.
     */
    val vhBanner = ViewBindingHolder<List<IdGetter>,IncludeCommonBannerBinding>(viewBinding.includeBanner)

    val vhContentMenu = ViewBindingHolder<List<CourseType>,IncludeCourseContentMenuBinding>(viewBinding.includeContentMenu)

    val vhDirection = ViewBindingHolder<CourseIndexHeader,ItemCourseDirectionBinding>(viewBinding.includeDirection)

}
