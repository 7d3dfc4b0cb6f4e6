/*
 * Binds a CourseBundle into a list row that shows its image, title, mono text and course count,
 * and reports row taps through the abstract onCourseBundleClick.
 */
package com.torleren.ui.course.bundle

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.CourseBundle
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundleBinding
import com.torleren.viewModel.setImageUrl

abstract class CourseBundleItemBinder : ViewBindingItemBinder<CourseBundle, ItemCourseBundleBinding>(ItemCourseBundleBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<CourseBundle, ItemCourseBundleBinding>, item: CourseBundle) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.img, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title
        binding.tvSummary.text = item.mono
        // num is the format argument of courseBundle_courseCount0, resolved through the holder's
        // getString.
        binding.tvCourseCount.text = holder.getString(R.string.courseBundle_courseCount0, item.num)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<CourseBundle, ItemCourseBundleBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener {
            (holder.item as? CourseBundle)?.run {
                onCourseBundleClick(this)
            }
        }
    }

    abstract fun onCourseBundleClick(cb: CourseBundle)
}
