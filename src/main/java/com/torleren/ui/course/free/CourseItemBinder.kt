/*
 * Renders one Course into the item layout for the limited-time free course list. Taps are reported
 * through the abstract onCourseClick, which CourseListBinder implements by forwarding them to its
 * own callback.
 */
package com.torleren.ui.course.free

import android.graphics.Paint
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 限时免费课程列表的item
 */
abstract class CourseItemBinder : ViewBindingItemBinder<Course, ItemCourseListKnowledgeBinding>(ItemCourseListKnowledgeBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<Course, ItemCourseListKnowledgeBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // The listener is set once per holder, not on every bind. It reads holder.item at tap
        // time, so it reports whichever course is bound at that moment. A tap while no item is
        // bound does nothing.
        holder.itemView.setOnClickListener {
            holder.item?.let {
                onCourseClick(it)
            }
        }
    }

    abstract fun onCourseClick(course: Course)

    override fun bindItem(holder: ViewBindingHolder<Course, ItemCourseListKnowledgeBinding>, course: Course) {
        val viewBinding = holder.viewBinding
        viewBinding.cover.setImageUrl(course.cover, R.drawable.video_detail_recommend)
        viewBinding.title.text = course.title
        viewBinding.name.text = course.talker
        viewBinding.price.run{
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            text = holder.getString(R.string.mainCourse_price,course.total_amount)
        }
        viewBinding.chapter.text = holder.getString(R.string.mainCourse_chapter, course.total_course)
        viewBinding.peopleNumber.run {
            // Any media_type other than exactly "video", including null, gets the audio icon.
            if (course.media_type == "video") {
                setDrawableStartRes(R.mipmap.ic_media_type_video)
            } else {
                setDrawableStartRes(R.mipmap.ic_media_type_audio)
            }
            text = course.studynum
        }

    }

}
