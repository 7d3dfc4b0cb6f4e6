/*
 * Shows the CourseType list of the course home header as a nested RecyclerView. Each holder gets
 * its own MultiTypeAdapter when it is created. That adapter renders entries with a
 * CourseContentItemBinder, and taps on an entry go to onCourseTypeClick. Each bind puts the new
 * list into the adapter and redraws it.
 */
package com.torleren.ui.course.index.binder

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseType
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.IncludeCourseContentMenuBinding

/**
 * 描述：课程首页 内容菜单module。
 */

internal abstract class CourseContentMenuBinder : ViewBindingItemBinder<List<CourseType>, IncludeCourseContentMenuBinding>(IncludeCourseContentMenuBinding::inflate) {

    /**
     * 给当前[holder]的列表设置适配器。
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<List<CourseType>, IncludeCourseContentMenuBinding>, parent: ViewGroup) {
        // The adapter is installed here once per holder, so later binds only need to swap the
        // data.
        super.onViewHolderCreated(holder, parent)
        holder.viewBinding.root.run {
            // onBindViewHolder casts the root's adapter to MultiTypeAdapter, so it relies on this
            // assignment having run first for the same holder.
            adapter = MultiTypeAdapter().apply {
                register(CourseType::class.java, object : CourseContentItemBinder() {
                    override fun onItemClick(item: CourseType) {
                        onCourseTypeClick(item)
                    }
                })
            }
        }
    }

    /**
     * 课程标签点击事件。
     */
    abstract fun onCourseTypeClick(item: CourseType)

    /**
     * 更新绑定器绑定的数据。
     * @param item 新的数据
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<List<CourseType>, IncludeCourseContentMenuBinding>, item: List<CourseType>) {
        // The list passed in is the courseType slice of a CourseIndexHeader.
        with(holder.viewBinding.root) {
            (adapter as MultiTypeAdapter).run {
                // The adapter keeps a reference to the list rather than a copy, and
                // notifyDataSetChanged rebinds every row without any diffing, even when the list
                // is unchanged.
                items = item
                notifyDataSetChanged()
            }
        }
    }

}
