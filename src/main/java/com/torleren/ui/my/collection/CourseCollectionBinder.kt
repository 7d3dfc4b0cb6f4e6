/*
 * Binds a Course to one row of the collection list, filling in the cover, title, talker, course
 * count, a media-type icon and the price. Listeners are attached once, when the holder is created.
 * At click time they read whatever item the recycled holder is showing, so one listener serves
 * every course the row displays over its life. Subclasses decide how the detail screen opens and
 * receive the cover and title views as shared elements.
 */
package com.torleren.ui.my.collection

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.bindPaymentPrice
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMyCollectionCourseBinding
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.strikeThroughText

@StabilityInferred(parameters = 0)
abstract class CourseCollectionBinder :
    ViewBindingItemBinder<Course, ItemMyCollectionCourseBinding>(
        ItemMyCollectionCourseBinding::inflate
    ) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Course, ItemMyCollectionCourseBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        val binding = holder.viewBinding
        // The strike-through does not depend on the item, so it is set once per holder rather than
        // on every bind.
        binding.tvOldPrice.strikeThroughText = true
        binding.root.setOnClickListener {
            // holder.item is read when the click happens, so a recycled row opens the course it
            // currently shows. If the item is null, the click does nothing.
            holder.item?.let {
                openCourseDetail(it, binding.ivCover, binding.tvTitle)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<Course, ItemMyCollectionCourseBinding>,
        item: Course
    ) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title
        binding.tvTalkerName.text = item.talker
        binding.tvCourseCount.text =
            holder.getString(R.string.tabMain_courses_payCount, item.total_course)
        // Only the exact values "audio" and "video" show an icon. Any other media_type, including
        // null, leaves both icons hidden.
        binding.ivAudio.isVisible = item.media_type == "audio"
        binding.ivVideo.isVisible = item.media_type == "video"
        holder.bindPaymentPrice(binding.tvPrice, binding.tvOldPrice, item)
    }

    /**
     * 打开课程详情页。
     */
    abstract fun openCourseDetail(course: Course, vararg sharedElements: View)
}
