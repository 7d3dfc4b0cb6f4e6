/*
 * Binds each Course as a summary row with an index heading and content text. A nested
 * CourseBundleCourseBinder embeds a full course row for the same Course. The heading strings come
 * from a resource array loaded once at construction. Clicks from the nested row are forwarded to
 * this binder's abstract onCourseClick.
 */
package com.torleren.ui.course.bundle

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.bean.course.Course
import com.torleren.binder.ParentChildBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundleCourseSummaryBinding
import kotlin.jvm.internal.Reflection

abstract class CourseBundleSummaryBinder(resources: Resources) : ParentChildBinder<Course, CourseBundleCourseSummaryViewHolder>() {

    /** 二级课程标题数据 */
    private val titles = resources.getStringArray(R.array.courseBundle_index)

    /**
     * One instance serves as the child binder for every summary row and only relays course clicks
     * to the outer class.
     */
    private val listener = object : CourseBundleCourseBinder() {
        override fun onCourseClick(course: Course, vararg sharedElements: View) {
            this@CourseBundleSummaryBinder.onCourseClick(course, *sharedElements)
        }
    }

    init {
        // 每个条目本身作为子条目交给内嵌的课程 binder 绑定
        addChildBinder({ it }, CourseBundleCourseSummaryViewHolder::courseHolder, listener, Reflection.typeOf(Course::class.java).isMarkedNullable)
    }

    /**
     * Example: for the third course in adapterItems, indexOf returns 2 and the heading becomes
     * titles[2].
     */
    override fun onBindViewHolder(holder: CourseBundleCourseSummaryViewHolder, item: Course) {
        super.onBindViewHolder(holder, item)
        // The heading is picked by the item's position in adapterItems. The courseBundle_index array needs
        // an entry for every position.
        holder.viewBinding.tvIndex.text = titles[adapterItems.indexOf(item)]
        holder.viewBinding.tvSummary.text = item.content
    }

    override fun createHolder(layoutInflater: LayoutInflater, parent: ViewGroup): CourseBundleCourseSummaryViewHolder {
        return CourseBundleCourseSummaryViewHolder(ItemCourseBundleCourseSummaryBinding.inflate(layoutInflater, parent, false))
    }

    abstract fun onCourseClick(course: Course, vararg sharedElements: View)
}
