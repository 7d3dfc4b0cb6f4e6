/*
 * Binds one domain filter tab inside a FlexboxLayout and sizes it so that itemsPerLine tabs fill a
 * row. The width comes from the parent's measured width minus its padding and the horizontal
 * dividers between tabs. It is set at once when the parent already has a layout, or otherwise by a
 * one-shot listener after the parent's next layout. Binding gives the tab view the domain's id and
 * shows its title.
 */
package com.torleren.ui.talker.a2z.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.TalkerDomain
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

/**
 * 分类过滤器页签
 *
 * @property itemsPerLine 每行item数量。
 */
abstract class TalkerDomainBinder(private val itemsPerLine: Int) :
    BaseClickableBinder<TalkerDomain, ItemCategoryItemBinding>(CategoryItemInflater) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<TalkerDomain, ItemCategoryItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // Worked example with width 1080, padding 24 on each side, divider 12 and 5 per line:
        // (1080 - 24 - 24 - 12 × 4) / 5 = 984 / 5, which truncates to 196. A missing divider
        // counts as zero width.
        if (parent.isLaidOut && !parent.isLayoutRequested) {
            with(holder.itemView) {
                val layoutParams = layoutParams as FlexboxLayout.LayoutParams
                with(parent as FlexboxLayout) {
                    layoutParams.width =
                        (measuredWidth - paddingStart - paddingEnd - (dividerDrawableHorizontal?.intrinsicWidth ?: 0) * (itemsPerLine - 1)) / itemsPerLine
                }
                setLayoutParams(layoutParams)
            }
        } else {
            // Before the parent is laid out its measured width is not yet usable, so the width is
            // computed on its next layout. The listener then removes itself so the tab is sized
            // only once.
            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    with(holder.itemView) {
                        val layoutParams = layoutParams as FlexboxLayout.LayoutParams
                        with(parent as FlexboxLayout) {
                            layoutParams.width =
                                (measuredWidth - paddingStart - paddingEnd - (dividerDrawableHorizontal?.intrinsicWidth
                                    ?: 0) * (itemsPerLine - 1)) / itemsPerLine
                        }
                        setLayoutParams(layoutParams)
                    }
                }
            })
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<TalkerDomain, ItemCategoryItemBinding>,
        item: TalkerDomain
    ) {
        // The view id follows the domain id and the root view shows the title, so the root binding
        // must be a text view.
        holder.itemView.id = item.id
        holder.viewBinding.root.text = item.title
    }

    /**
     * Inflates the tab's generated view binding for the base binder.
     */
    private object CategoryItemInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ItemCategoryItemBinding> {

        override fun invoke(
            inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
        ): ItemCategoryItemBinding {
            return ItemCategoryItemBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
