/*
 * Binds course categories into item views inside a FlexboxLayout and sizes each item so that
 * itemEveryLine items plus the gaps between them fill the container's inner width. When a holder
 * is created, the width is set at once if the container already has a settled layout. Otherwise a
 * one-shot layout listener does the same calculation after the next layout pass. Binding copies
 * the category id into the view id and the category name into the root's text.
 */
package com.torleren.ui.course.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.CourseCategory
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

abstract class CourseCategoryAdapter(private val itemEveryLine:Int) :
    BaseClickableBinder<CourseCategory, ItemCategoryItemBinding>(ItemCategoryItemBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<CourseCategory, ItemCategoryItemBinding>,
        rootView: ViewGroup
    ) {
        super.onViewHolderCreated(holder, rootView)
        // Measured width is only trustworthy once the container has been laid out with no layout
        // pending; otherwise the calculation waits for a layout callback.
        if(ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested){
            holder.itemView.let {
                val layoutParams = it.layoutParams as FlexboxLayout.LayoutParams
                rootView as FlexboxLayout
                val dividerWidth = rootView.dividerDrawableHorizontal?.intrinsicWidth ?: 0
                // Example: width 1080, padding 20 on each side, divider 10, four per line gives
                // (1080 - 40 - 30) / 4 = 252; integer division drops the remainder.
                layoutParams.width = (rootView.measuredWidth - rootView.paddingStart - rootView.paddingEnd
                        - dividerWidth * (itemEveryLine - 1)) / itemEveryLine
                it.layoutParams = layoutParams
            }
        }else{
            rootView.addOnLayoutChangeListener(ItemWidthLayoutListener(holder,rootView,this))
        }
    }

    /**
     * Keeps the adapter so it can read itemEveryLine when the layout finally happens.
     */
    private class ItemWidthLayoutListener(
        private val holder: ViewBindingHolder<CourseCategory, ItemCategoryItemBinding>,
        private val rootView: ViewGroup,
        private val adapter:CourseCategoryAdapter
    ) : View.OnLayoutChangeListener{

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so the width is set only once; left attached, every later layout
            // change would reassign params and request layout again.
            view.removeOnLayoutChangeListener(this)
            holder.itemView.let {
                val layoutParams = it.layoutParams as FlexboxLayout.LayoutParams
                rootView as FlexboxLayout
                val dividerWidth = rootView.dividerDrawableHorizontal?.intrinsicWidth ?: 0
                layoutParams.width = (rootView.measuredWidth - rootView.paddingStart - rootView.paddingEnd
                        - dividerWidth * (adapter.itemEveryLine - 1)) / adapter.itemEveryLine
                it.layoutParams = layoutParams
            }
        }
    }

    override fun bind(
        holder: ViewBindingHolder<CourseCategory, ItemCategoryItemBinding>,
        item: CourseCategory
    ) {
        // The category id becomes the view id, so views can be matched back to categories by id.
        holder.itemView.id = item.id
        holder.viewBinding.root.text = item.cat_name
    }

}
