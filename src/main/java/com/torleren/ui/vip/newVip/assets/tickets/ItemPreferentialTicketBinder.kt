/*
 * Binds one ticket row through two child binders that receive the same section. TicketBinder fills
 * the included ticket layout, while a delete-mode binder works on the whole row: it shows a check
 * box and slides the ticket content aside while delete mode is on. Subclasses supply
 * onSectionChanged, which the delete-mode binder calls from onItemSelected. The observable flag is
 * passed on to that binder; by default each instance gets a new flag that starts as false.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.view.LayoutInflater
import kotlin.reflect.typeOf
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.binder.DeleteModeBinder
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.ticket.TicketBinder
import com.torleren.component_base.databinding.ItemTicketBinding
import com.torleren.component_list.databinding.ItemPreferentialTicketBinding
import com.torleren.util.DensityUtils

abstract class ItemPreferentialTicketBinder(
        type: Int,
        liveExchangeObserverBoolean: ObservableBoolean = ObservableBoolean(false)
) :
        ParentChildBinder<AssetsPreferentialSection, ItemPreferentialTicketBinder.PreferentialTicketViewHolder>(
        ) {
    /**
     * Each holder inflates a fresh row layout without attaching it to parent.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) =
            PreferentialTicketViewHolder(
                    ItemPreferentialTicketBinding.inflate(
                            inflater,
                            parent, false
                    )
            )

    init {
        // Both child binders take the section unchanged. The last argument is false in both calls,
        // because typeOf of a non-nullable type is never marked nullable.
        addChildBinder(
                { tacketAndPreferential ->
                    tacketAndPreferential
                },
                { viewHolder ->
                    viewHolder.ticketHolder
                },
                TicketBinder(
                        type = type
                ), typeOf<AssetsPreferentialSection>().isMarkedNullable
        )
        // This binder gets the whole row holder rather than a sub-holder, so it can reach both the
        // check box and the included content.
        addChildBinder(
                { tacketAndPreferential ->
                    tacketAndPreferential
                },
                { viewHolder ->
                    return@addChildBinder viewHolder
                },
                object :
                    SwipeDeleteBinder(liveExchangeObserverBoolean = liveExchangeObserverBoolean) {

                    override fun onItemSelected(section: AssetsPreferentialSection) {
                        onSectionChanged(section)
                    }

                    // Reports false for every section.
                    override fun canSelect(item: AssetsPreferentialSection) = false

                },
                typeOf<AssetsPreferentialSection>().isMarkedNullable
        )
    }

    /**
     * @param section 选择改变时触发
     */
    abstract fun onSectionChanged(section: AssetsPreferentialSection)

    /**
     * 项目的ViewHolder
     */
    class PreferentialTicketViewHolder(viewBinding: ItemPreferentialTicketBinding) :
            ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>(viewBinding) {

        val preferentialHolder = ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>(
                viewBinding
        )
        // Wraps only the included ticket layout, so TicketBinder binds inside it while the row's
        // check box stays outside it.
        val ticketHolder: ViewBindingHolder<AssetsPreferentialSection, ItemTicketBinding> =
                ViewBindingHolder(viewBinding.includeContent)
    }

    /**
     * 删除模式的代理
     */
    abstract class SwipeDeleteBinder(liveExchangeObserverBoolean: ObservableBoolean) :
            DeleteModeBinder<AssetsPreferentialSection, ItemPreferentialTicketBinding>(
                    liveExchangeObserverBoolean,
                    { inflater, group, attachToParent ->
                        ItemPreferentialTicketBinding.inflate(inflater, group, attachToParent)
                    }) {
        override fun onBindItem(
                holder: ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>,
                onnItemSelectedChanged: Boolean
        ) {
            super.onBindItem(holder, onnItemSelectedChanged)
            val deleteMode = deleteMode.get()
            val cb = getCheckBox(holder)
            cb.isVisible = deleteMode
            // The box is unchecked whenever it is hidden, so leaving delete mode clears the check
            // mark on the next bind.
            if (cb.isGone) {
                cb.isChecked = false
            }

            //实现swipe的布局view
            val swipeView = holder.viewBinding.includeContent.root
            // In delete mode the content is offset by 50 dp, for example 100 px at density 2.0;
            // otherwise the offset goes back to 0.
            var swipeX: Float = if (deleteMode) {
                DensityUtils.dpToPxFloat(
                        holder.context, 50f
                )
            } else {
                0f
            }
            // Nothing happens when the content is already at the target offset. When
            // onnItemSelectedChanged is true, any running animation is cancelled and the offset
            // jumps straight to the target; otherwise the content slides there over 300 ms.
            if (swipeX != swipeView.translationX) {
                if (onnItemSelectedChanged) {
                    swipeView.animate().cancel()
                    swipeView.translationX = swipeX
                } else {
                    swipeView.animate().translationX(swipeX).setDuration(300).start()
                }
            }
        }

        // Supplies the row's delete check box; onBindItem above also uses it to show, hide and
        // uncheck the box.
        override fun getCheckBox(holder: ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>): CheckBox =
            holder.viewBinding.cbDelete
    }

}
