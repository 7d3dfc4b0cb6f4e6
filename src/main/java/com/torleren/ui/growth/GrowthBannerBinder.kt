/*
 * Shows a GrowthCourseArray as swipeable pager pages, each one a course card drawn by an inline
 * GrowthCourseBinder, with a linear indicator view tied to the pager. Clicks on a page, whether on
 * the whole card or on its player view, go to two abstract callbacks that a concrete subclass has
 * to implement. Each bind swaps the pager adapter's entire item list for the array's current
 * courses.
 */
package com.torleren.ui.growth

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.sublist.BasicItemBannerBinder
import com.torleren.binder.sublist.LinearSublistIndicator
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentGrowthBinding
import com.torleren.component_list.databinding.ItemGrowthCourseBinding
import com.torleren.util.kotlin.LazyViewHolderProperty
import com.torleren.widget.ViewPager2Banner

/**
 * 成长-banner
 */
abstract class GrowthBannerBinder : BasicItemBannerBinder<Course, GrowthCourseArray, FragmentGrowthBinding>(FragmentGrowthBinding::inflate) {

    /**
     * The inline subclass passes the course binder's two click hooks on to onGrowthLessonClick and
     * onGrowthCourseClick, so whoever owns the banner handles every click.
     */
    override fun createItemViewBinder(): GrowthCourseBinder = object : GrowthCourseBinder() {
        // ViewPager2 takes only full-size pages; the same item is a wrap_content row in the lists.
        override fun onViewHolderCreated(holder: ViewBindingHolder<Course, ItemGrowthCourseBinding>, group: ViewGroup) {
            super.onViewHolderCreated(holder, group)
            holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun onLessonClick(course: Course, index: Int) {
            onGrowthLessonClick(course, index)
        }

        // The clicked course goes to onGrowthCourseClick without any change.
        override fun accept(item: Course) {
            onGrowthCourseClick(item)
        }
    }

    override val ViewBindingHolder<GrowthCourseArray, FragmentGrowthBinding>.vpContent: ViewPager2Banner
        get() = viewBinding.contentBanner

    /**
     * Built lazily by LazyViewHolderProperty under the key R.id.itemSublistIndicatorAnim, wrapping
     * the holder's contentIndicator view.
     */
    override val ViewBindingHolder<GrowthCourseArray, FragmentGrowthBinding>.indicatorAnim: SublistIndicatorListener
        by LazyViewHolderProperty<ViewBindingHolder<GrowthCourseArray, FragmentGrowthBinding>, SublistIndicatorListener>(R.id.itemSublistIndicatorAnim) {
            LinearSublistIndicator(it.viewBinding.contentIndicator, true)
        }

    override fun bindBanner(holder: ViewBindingHolder<GrowthCourseArray, FragmentGrowthBinding>, item: GrowthCourseArray) {
        holder.vpContent.viewPager.let {
            // The cast expects the pager's adapter to be a MultiTypeAdapter; any other adapter
            // type throws ClassCastException here.
            val adapter = it.adapter as MultiTypeAdapter
            // toList gives the adapter its own list, so later changes to item.data do not change
            // it. Nothing is diffed, so notifyDataSetChanged redraws every page.
            adapter.items = item.data.toList()
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * 点击item
     */
    abstract fun onGrowthCourseClick(course: Course)

    /**
     * 点击课程课时
     */
    abstract fun onGrowthLessonClick(course: Course, index: Int)

}
