/*
 * Wires two fixed buttons of the course home header to router pages. A tap on tvFree or
 * tvSuperCourse builds a Flash that carries a fixed page route and passes it to openFlash. The
 * listeners are set once, when the holder is created. Binding does nothing, because neither button
 * reads the CourseIndexHeader data.
 */
package com.torleren.ui.course.index.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.Flash
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemCourseDirectionBinding

/**
 * 描述：课程首页中间的标签区域业务。
 */
internal abstract class CourseDirectionBinder : ViewBindingItemBinder<CourseIndexHeader, ItemCourseDirectionBinding>(ItemCourseDirectionBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<CourseIndexHeader, ItemCourseDirectionBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        with(holder) {
            // A new Flash is built on every tap, with only its page route filled in.
            viewBinding.tvFree.setOnClickListener { openFlash(Flash(page = "torleren://router/course/limitedTimeFree")) }
            viewBinding.tvSuperCourse.setOnClickListener { openFlash(Flash(page = "torleren://router/course/superMaster")) }
        }
    }

    /**
     * 跳转。
     */
    abstract fun openFlash(flash: Flash)

    /**
     * CourseDirectionView不需要更新动态数据这里就什么都不做。
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<CourseIndexHeader, ItemCourseDirectionBinding>, item: CourseIndexHeader) {
    }

}
