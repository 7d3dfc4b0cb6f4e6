/*
 * Shows one course as a row in a bundle's payment list, with its title and its total_amount filled
 * into a price format string. The whole row is hidden once the course is bought.
 */
package com.torleren.ui.course.bundle

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.course.Course
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundlePayBinding

class CourseBundlePayItemBinder : ViewBindingItemBinder<Course, ItemCourseBundlePayBinding>(ItemCourseBundlePayBinding::inflate) {

    override fun bindViewBinding(
        holder: ViewBindingHolder<Course , ItemCourseBundlePayBinding>,
        binding: ItemCourseBundlePayBinding,
        item: Course
    ) {
        super.bindViewBinding(holder, binding, item)
        binding.tvTitle.text = item.title
        binding.tvPrice.text = holder.getString(R.string.courseBundlePay_price, item.total_amount)
        // GONE rather than INVISIBLE, so a bought course takes no space in the list.
        binding.root.visibility = if (item.isBought) View.GONE else View.VISIBLE
    }

}
