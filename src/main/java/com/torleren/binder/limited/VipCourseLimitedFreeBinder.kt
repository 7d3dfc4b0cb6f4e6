/*
 * Binds one Course into a VIP limited-free list row and reports clicks through the abstract
 * onCourseClicked. The click listener and the old-price strike-through are set up once per holder
 * in onViewHolderCreated. onBindViewHolder then fills the cover, texts, prices and the media-type
 * icon each time the holder is reused for another course.
 */
package com.torleren.binder.limited

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipCourseLimitedFreeBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.strikeThroughText

/**
 * VIP 限免课程列表项
 */
abstract class VipCourseLimitedFreeBinder :
    ViewBindingItemBinder<Course, ItemVipCourseLimitedFreeBinding>(ItemVipCourseLimitedFreeBinding::inflate) {
    /**
     * 点击课程项。
     */
    abstract fun onCourseClicked(
        course: Course,
        vararg sharedElements: View,
    )

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Course, ItemVipCourseLimitedFreeBinding>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)

        holder.viewBinding.run {
            // The strike-through does not depend on the course, so it is set once here and stays
            // across rebinds.
            oldPrice.strikeThroughText = true
            root.setOnClickListener {
                // The item is read when the click happens rather than captured at creation, so a
                // recycled holder reports the course it was bound to last. A null item means
                // nothing is bound yet, and the click is ignored.
                val item = holder.item
                if (item != null) {
                    onCourseClicked(
                        item,
                        // shared elements
                        cover, title
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<Course, ItemVipCourseLimitedFreeBinding>,
        course: Course,
    ) {

        holder.viewBinding.let {
            it.cover.setImageUrl(course.cover, R.drawable.video_detail_recommend)
            it.title.text = course.title
            it.talkerName.text = course.talker
            // The old price uses the same price string as the sale price but formats course.price.
            // It is shown only while isDiscounting is true.
            it.oldPrice.text = holder.getString(R.string.mainMain_course_price, course.price)
            it.oldPrice.isGone = !course.isDiscounting
            // 根据价格修改售价数据显示
            it.price.isVisible = course.isFree.not()

            it.courseCount.text =
                holder.getString(R.string.tabMain_courses_payCount, course.total_course)
            // The sale price formats total_amount, while the old price formats price.
            it.price.text =
                holder.getString(R.string.mainMain_course_price, course.total_amount)
            it.free.isVisible = true
            // Any other media_type clears the study count start drawable.
            if (course.media_type == "audio") {
                it.studyNum.setDrawableStartRes(R.mipmap.ic_media_type_audio)
            } else if (course.media_type == "video") {
                it.studyNum.setDrawableStartRes(R.mipmap.ic_media_type_video)
            } else {
                val drawables = it.studyNum.compoundDrawablesRelative
                // compoundDrawablesRelative is ordered start, top, end, bottom. Passing indices 1
                // to 3 back keeps the top, end and bottom drawables as they were.
                it.studyNum.setCompoundDrawablesRelative(null, drawables[1], drawables[2], drawables[3])
            }
        }
    }
}
