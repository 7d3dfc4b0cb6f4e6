/*
 * Binds live speech categories into a FlexboxLayout parent and sizes each item so that
 * itemEveryLine items and the dividers between them fill the parent's content width. If the parent
 * has finished layout, the width is set as soon as the holder is created. Otherwise a one-shot
 * layout-change listener sets it after the parent's next layout. Binding copies the category's id
 * and title onto the view.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

internal abstract class SpeechCategoryBinder(
    private val itemEveryLine: Int
) : BaseClickableBinder<LiveSpeechCategory, ItemCategoryItemBinding>(ItemCategoryItemBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<LiveSpeechCategory, ItemCategoryItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // measuredWidth is only current once the parent has been laid out and has no pending
        // layout request, so only then is the width computed immediately.
        if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
            val itemView = holder.itemView
            // Both casts require a FlexboxLayout parent and FlexboxLayout.LayoutParams on the
            // item, or they throw ClassCastException.
            val lp = itemView.layoutParams as FlexboxLayout.LayoutParams

            val parentFlexboxLayout = parent as FlexboxLayout
            val dividerWidth =
                parentFlexboxLayout.dividerDrawableHorizontal?.intrinsicWidth ?: 0
            val contentWidth =
                parentFlexboxLayout.measuredWidth - parentFlexboxLayout.paddingStart - parentFlexboxLayout.paddingEnd
            val allDividerTotalWidth = dividerWidth * (itemEveryLine - 1)
            // Example: measuredWidth 1000 with 20 padding on each side gives 960; a 10-wide
            // divider across 4 items takes 3 × 10 = 30; (960 − 30) / 4 = 232 after integer
            // truncation. An itemEveryLine of 0 throws ArithmeticException.
            lp.width = (contentWidth - allDividerTotalWidth) / itemEveryLine
            itemView.layoutParams = lp
        } else {
            // 添加监听，父布局大小变化后，需要更新大小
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
                    // The listener removes itself first, so it runs once per created holder
                    // instead of building up on the parent.
                    v.removeOnLayoutChangeListener(this)

                    val itemView = holder.itemView
                    val lp = itemView.layoutParams as FlexboxLayout.LayoutParams

                    val parentFlexboxLayout = parent as FlexboxLayout
                    val dividerWidth =
                        parentFlexboxLayout.dividerDrawableHorizontal?.intrinsicWidth ?: 0
                    val contentWidth =
                        parentFlexboxLayout.measuredWidth - parentFlexboxLayout.paddingStart - parentFlexboxLayout.paddingEnd
                    val allDividerTotalWidth = dividerWidth * (itemEveryLine - 1)
                    // The same width formula as the immediate branch, now using the parent's
                    // measured size after layout.
                    lp.width = (contentWidth - allDividerTotalWidth) / itemEveryLine
                    itemView.layoutParams = lp
                }
            })
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LiveSpeechCategory, ItemCategoryItemBinding>,
        item: LiveSpeechCategory
    ) {
        // The view's id is set to the category id, so each bound view carries its category's id.
        holder.itemView.id = item.id
        holder.viewBinding.root.text = item.title
    }
}
