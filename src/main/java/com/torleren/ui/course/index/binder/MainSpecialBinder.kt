/*
 * Shows one section row whose inner RecyclerView lists the section's courses and then a more
 * entry. Clicks on either kind of item go to the two abstract callbacks, which subclasses
 * implement. The inner adapter is built once per view holder in onViewHolderCreated. bindItem
 * reuses that adapter and only replaces its item list.
 */
package com.torleren.ui.course.index.binder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemMainSpecialsBinding

abstract class MainSpecialBinder :
    ViewBindingItemBinder<MainSpecialViewBean, ItemMainSpecialsBinding>(
        ItemMainSpecialsBinding::inflate
    ) {

    abstract fun onSectionClick(section: CourseSection)

    abstract fun onMoreClick(more: MainMore<CourseTitle>)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSpecialViewBean, ItemMainSpecialsBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.viewBinding.rvContent.let { recyclerView ->
            recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "750:256" }
            // Recycled holders keep this adapter and its binders, and bindItem's cast depends on
            // it being a MultiTypeAdapter.
            recyclerView.adapter = MultiTypeAdapter().also {
                it.register(CourseSection::class.java, object : CourseBundleBinder() {
                    override fun accept(item: CourseSection) {
                        onSectionClick(item)
                    }
                })
                it.register(object : CourseMoreBinder<CourseTitle>() {
                    override fun accept(item: MainMore<CourseTitle>) {
                        onMoreClick(item)
                    }
                })
            }
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<MainSpecialViewBean, ItemMainSpecialsBinding>,
        item: MainSpecialViewBean
    ) {
        holder.viewBinding.rvContent.let { recyclerView ->
            (recyclerView.adapter as MultiTypeAdapter).let { adapter ->
                adapter.items = item.items
                // The whole list is swapped, so a full refresh is used instead of item-level
                // notifications.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
