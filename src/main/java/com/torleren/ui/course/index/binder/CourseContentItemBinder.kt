/*
 * Renders one CourseType as a rounded card in the content menu list. Each view is clipped to a
 * rounded outline once, when its holder is created. Each bind then loads the cover image and sets
 * the title. Subclasses supply onItemClick, as CourseContentMenuBinder does.
 */
package com.torleren.ui.course.index.binder

import com.torleren.util.DensityUtils
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseType
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseContentMenuBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl

internal abstract class CourseContentItemBinder : BaseClickableBinder<CourseType, ItemCourseContentMenuBinding>(ItemCourseContentMenuBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<CourseType, ItemCourseContentMenuBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        with(holder.itemView) {
            // Without clipToOutline the outline would only shape the shadow; with it, the cover
            // image is also cut to the rounded corners.
            clipToOutline = true
            // The radius of 15dp is converted for the screen density, so on a density of 3 the
            // corners get 45px.
            outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 15f))
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CourseType, ItemCourseContentMenuBinding>, item: CourseType) {
        holder.viewBinding.run {
            // The default round image resource is passed along with the cover URL for this image
            // view.
            ivHeader.setImageUrl(item.cover, R.mipmap.round_image_default)
            tvTitle.text = item.cat_name
        }
    }
}
