/*
 * Binds a Course into a list row and turns row taps into the abstract onCourseClick callback.
 * onViewHolderCreated runs once per holder to strike through the old price and attach the click
 * listener. onBindViewHolder runs for each item and fills the cover, title, talker, bought badge,
 * media icons and prices.
 */
package com.torleren.ui.course.bundle

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppConstants
import com.torleren.bean.course.Course
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.bindPaymentPrice
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundleCourseBinding
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.strikeThroughText

abstract class CourseBundleCourseBinder : ViewBindingItemBinder<Course, ItemCourseBundleCourseBinding>(ItemCourseBundleCourseBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<Course, ItemCourseBundleCourseBinding>, item: Course) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title
        binding.tvTalkerName.text = item.talker
        // The bought badge stays hidden on lite host packages even for a bought course: isLite
        // true with isBought true gives GONE.
        val isLite = AppConstants.LITE_HOST_PACKAGES.contains(AppConstants.PACKAGE_NAME)
        binding.tvBought.visibility = if (!isLite && item.isBought) View.VISIBLE else View.GONE
        // Any media_type other than exactly "audio" or "video", including null, hides both icons.
        binding.ivAudio.visibility = if (item.media_type == "audio") View.VISIBLE else View.GONE
        binding.ivVideo.visibility = if (item.media_type == "video") View.VISIBLE else View.GONE
        holder.bindPaymentPrice(binding.tvPrice, binding.tvOldPrice, item)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Course, ItemCourseBundleCourseBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        val binding = holder.viewBinding
        binding.tvOldPrice.strikeThroughText = true
        binding.root.setOnClickListener {
            (holder.item as? Course)?.run {
                onCourseClick(this, binding.ivCover, binding.tvTitle)
            }
        }
    }

    abstract fun onCourseClick(course: Course, vararg sharedElements: View)

}
