/*
 * Gives each category cell a width so that itemEveryLine cells fill one row of a FlexboxLayout,
 * and shows the category title as the cell's text. The width is set only after the parent's layout
 * pass. It is the parent's inner width, less the divider gaps, split into equal parts.
 */
package com.torleren.ui.publisher.list.binder

import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.PublisherIndexList.Category
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

abstract class CategoryItemBinder(private val itemEveryLine: Int) :
    BaseClickableBinder<Category, ItemCategoryItemBinding>(ItemCategoryItemBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Category, ItemCategoryItemBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // 此时并没有完成测量
        group.doOnLayout {
            holder.itemView.updateLayoutParams<FlexboxLayout.LayoutParams> {
                // The parent must be a FlexboxLayout. Otherwise this cast throws when the layout
                // callback runs.
                val layout = group as FlexboxLayout
                // With no horizontal divider drawable, the gap counts as zero.
                val spaceSize = layout.dividerDrawableHorizontal?.intrinsicWidth ?: 0
                // Example: measuredWidth 1080, padding 20 on each side, divider 10 and 5 per line
                // gives (1080 - 40 - 40) / 5 = 200. Integer division drops any remainder.
                width = (layout.measuredWidth - layout.paddingStart - layout.paddingEnd - spaceSize * (itemEveryLine - 1)) / itemEveryLine
            }
        }
    }

    override fun bindViewBinding(
        holder: ViewBindingHolder<Category, ItemCategoryItemBinding>,
        viewBinding: ItemCategoryItemBinding,
        item: Category
    ) {
        super.bindViewBinding(holder, viewBinding, item)
        viewBinding.root.text = item.title
    }
}
