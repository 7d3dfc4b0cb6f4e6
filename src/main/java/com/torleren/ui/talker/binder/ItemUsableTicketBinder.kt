/*
 * Draws a usable ticket by running two child binders on one holder. One binds the new-style layout
 * with a selection checkbox, the other binds the included legacy ticket layout through
 * TicketBinder. Both children receive the same TicketUsable. The checkbox mirrors whether the item
 * equals the value in chosenCoupon, and it cannot be tapped itself. Instead, a tap on the whole
 * row hands the item to accept, which subclasses implement.
 */
package com.torleren.ui.talker.binder

import android.view.LayoutInflater
import kotlin.reflect.typeOf
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.TicketUsable
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.ticket.TicketBinder
import com.torleren.component_base.databinding.ItemTicketBinding
import com.torleren.component_liveproxy.databinding.ItemNewTicketBinding

/**
 * 对于可以使用的门票视图绑定器。
 */
abstract class ItemUsableTicketBinder(chosenCoupon: ObservableField<TicketUsable>) :
    ParentChildBinder<TicketUsable, ItemUsableTicketBinder.UsableTicketViewHolder>(),
    ItemConsumer<TicketUsable> {

    /**
     * 为item创建视图持有者。
     * @return 为目标项创建视图持有者。
     */
    override fun createHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UsableTicketViewHolder =
        UsableTicketViewHolder(
            ItemNewTicketBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    /**
     *
     * 您可以方便的为[holder]绑定点击、监听等操作。
     */
    override fun onViewHolderCreated(holder: UsableTicketViewHolder, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // Before any item is bound, holder.item is null, so the tap does nothing.
            holder.item?.let(this::accept)
        }
    }

    /**
     * 包含两个子视图持有者：新样式门票布局和其中引入的门票布局。
     */
    class UsableTicketViewHolder(viewBinding: ItemNewTicketBinding) :
        ViewBindingHolder<TicketUsable, ItemNewTicketBinding>(viewBinding) {
        /**
         * This wraps the same binding as the outer holder, so the first child binder works on the
         * outer view itself.
         */
        val newTicketHolder: ViewBindingHolder<TicketUsable, ItemNewTicketBinding> =
            ViewBindingHolder(
                viewBinding
            )

        /**
         * This wraps only the included ticket layout, so the legacy binder's changes stay inside
         * that sub-view.
         */
        val legacyTicketHolder: ViewBindingHolder<TicketUsable, ItemTicketBinding> =
            ViewBindingHolder(
                viewBinding.includeTicket
            )
    }

    // 可选门票的布局绑定器，带选中状态。
    class ChosenTicketLayoutBinder(
        /*
         当选择的票的时候会和Field层面进行交互
         */
        private val chosenCoupon: ObservableField<TicketUsable>,
    ) : BaseEnvironmentTwoWayLayoutBinder<TicketUsable, ItemNewTicketBinding>(
        chosenCoupon,
        ItemNewTicketBinding::inflate
    ) {
        /**
         * The checked state is derived by comparing the chosenCoupon value with holder.item. For
         * example, if both hold ticket A, the box is checked. If both are null, the null test
         * keeps it unchecked.
         */
        override fun onBindItem(
            holder: ViewBindingHolder<TicketUsable, ItemNewTicketBinding>,
            selected: Boolean
        ) {
            /**
             * 当前的item是否是chosenCoupon就设置其相关联的checkbox
             */
            holder.viewBinding.checkBox.isChecked = chosenCoupon.get() == holder.item && holder.item != null
        }

        // 显示选中框。
        override fun onViewHolderCreated(
            holder: ViewBindingHolder<TicketUsable, ItemNewTicketBinding>,
            group: ViewGroup
        ) {
            super.onViewHolderCreated(holder, group)
            // The checkbox is made visible in this layout.
            holder.viewBinding.checkBox.visibility = View.VISIBLE
            // 这里的checkBox是不可点击的。由外部控制。
            holder.viewBinding.checkBox.isClickable = false
        }
    }

    /**
     * Both children map the item to itself. TicketUsable is written without a question mark, so
     * the typeOf isMarkedNullable argument is false for both.
     */
    init {
        // 新样式门票布局，带选中框。
        addChildBinder(
            { item: TicketUsable -> item },
            { holder: UsableTicketViewHolder -> holder.newTicketHolder },
            ChosenTicketLayoutBinder(chosenCoupon),
            typeOf<TicketUsable>().isMarkedNullable
        )
        // 引入的门票布局。
        addChildBinder(
            { item: TicketUsable -> item },
            { holder: UsableTicketViewHolder -> holder.legacyTicketHolder },
            TicketBinder<TicketUsable>(-1),
            typeOf<TicketUsable>().isMarkedNullable
        )
    }
}
