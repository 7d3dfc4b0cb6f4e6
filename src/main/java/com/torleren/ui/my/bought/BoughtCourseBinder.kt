/*
 * Fills one list row for a purchased course with its cover, media-type icon, title, talker and
 * course count. The class is abstract, so the list registers a subclass of it.
 */
package com.torleren.ui.my.bought

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemBoughtCourseBinding
import com.torleren.viewModel.setImageUrl

abstract class BoughtCourseBinder : BaseClickableBinder<Course, ItemBoughtCourseBinding>(ItemBoughtCourseBinding::inflate) {
    override fun onBindViewHolder(holder: ViewBindingHolder<Course, ItemBoughtCourseBinding>, item: Course) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        // Exactly one icon shows when media_type is "audio" or "video"; any other value, including
        // null, hides both.
        binding.ivAudio.visibility = if ("audio" == item.media_type) View.VISIBLE else View.GONE
        binding.ivVideo.visibility = if ("video" == item.media_type) View.VISIBLE else View.GONE

        binding.tvTitle.text = item.title

        binding.tvTalkerName.text = item.talker

        // The course total is put into a formatted string resource rather than shown as a bare
        // number.
        binding.tvCourseCount.text = holder.getString(R.string.tabMain_courses_payCount, item.total_course)
    }
}
