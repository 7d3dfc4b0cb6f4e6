/*
 * Binds ticket items into ItemTicketBinding with one fixed style per binder. The type given to the
 * constructor picks colors and the use label once, when each holder is created. onBindViewHolder
 * only fills in text, so every item of one binder instance shares the same look.
 */
package com.torleren.binder.ticket

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.TicketInterface
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_base.databinding.ItemTicketBinding
import com.torleren.viewModel.setBackgroundTintColor

@Suppress("MemberVisibilityCanBePrivate")
open class TicketBinder<T : TicketInterface>(private val type: Int) :
    ViewBindingItemBinder<T, ItemTicketBinding>(ItemTicketBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<T, ItemTicketBinding>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)
        with(holder.viewBinding) {
            // Because styling runs here rather than in onBindViewHolder, an item's own data never
            // changes its style. Type values other than the four constants leave the layout's
            // defaults untouched.
            when (type) {
                TYPE_HIDDEN -> {
                    tvUse.apply {
                        // INVISIBLE rather than GONE keeps the label's space, so the row layout
                        // matches the other types.
                        visibility = View.INVISIBLE
                    }
                }
                TYPE_DEFAULT -> {

                }
                TYPE_EXPIRED -> {
                    // Recolors the root background, every text view, the use label background and
                    // the header tint with fixed colors.
                    root.setBackgroundColor(0xFFF5F5F5.toInt())
                    tvTitle.setTextColor(0xFFBBBBBB.toInt())
                    tvEndTime.setTextColor(0xFFBBBBBB.toInt())
                    tvSummary.setTextColor(0xFFBBBBBB.toInt())
                    tvUse.setTextColor(0xFFBBBBBB.toInt())
                    tvType.setTextColor(0xFFBBBBBB.toInt())
                    tvUse.setBackgroundColor(0xFFDDDDDD.toInt())
                    ivTicketHeader.setBackgroundTintColor(0xFFDDDDDD.toInt())
                }
                TYPE_USED -> {
                    // Applies the same set of views as the expired style but with different text
                    // colors, and also replaces the use label's text.
                    tvType.setTextColor(0xFF999999.toInt())
                    tvTitle.setTextColor(0xFF333333.toInt())
                    tvSummary.setTextColor(0xFFC9B06A.toInt())
                    tvUse.setTextColor(0xFFBBBBBB.toInt())
                    tvEndTime.setTextColor(0xFFBBBBBB.toInt())
                    tvUse.setBackgroundColor(0xFFDDDDDD.toInt())
                    // The label is split with newlines so it reads one character per line.
                    tvUse.text = "已\n使\n用"
                    ivTicketHeader.setBackgroundTintColor(0xFFDDDDDD.toInt())
                    root.setBackgroundColor(0xFFF5F5F5.toInt())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<T, ItemTicketBinding>, item: T) {
        holder.viewBinding.apply {
            // tvType shows item.num, not the binder's type value.
            tvType.text = item.num
            tvTitle.text = item.title
            tvSummary.text = item.tips
            // The end time is shown after a fixed prefix label.
            tvEndTime.text = "有效期至:" + item.time
        }
    }

    companion object {


        const val TYPE_DEFAULT = 0

        // 使用/消费
        const val TYPE_USED = 1

        // 过期
        const val TYPE_EXPIRED = 2

        // 隐藏不可用
        const val TYPE_HIDDEN = -1
    }

}
