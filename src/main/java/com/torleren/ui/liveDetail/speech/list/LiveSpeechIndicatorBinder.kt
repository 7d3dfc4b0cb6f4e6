/*
 * Shows timeline indicator rows in the live speech list, each with its item's times text, and
 * highlights the row whose item equals the value in a shared ObservableField. The same field is
 * passed to the base binder's constructor. Clicking a row writes its item into the field and hands
 * it to accept.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.ItemConsumer
import com.torleren.component_main.databinding.ItemLiveSpeechListIndicatorBinding

/**
 * 直播演讲列表时间轴item
 */
abstract class LiveSpeechIndicatorBinder(
    private val lastSelectLiveSpeech: ObservableField<MainSectionBean> = ObservableField()
) : BaseEnvironmentTwoWayLayoutBinder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>(
        lastSelectLiveSpeech,
        ItemLiveSpeechListIndicatorBinding::inflate
), ItemConsumer<MainSectionBean> {

    override fun onBindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>,
        partially: Boolean
    ) {
        // Selection is an equality check (==) against the field's current value, so it depends on
        // MainSectionBean's equals; an empty field selects nothing.
        holder.itemView.isSelected = holder.item == lastSelectLiveSpeech.get()
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener {
            // The item is read when the click happens, not when the holder is created, so a reused
            // holder reports its current item; a holder with no item ignores the click.
            val mainSectionBean = holder.item
            if(mainSectionBean != null) {
                // The field is written before accept runs, so a consumer that reads the field sees
                // the new choice.
                lastSelectLiveSpeech.set(mainSectionBean)
                accept(mainSectionBean)
            }
        }
    }

    override fun onBindViewHolder(
            holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>,
            item: MainSectionBean
    ) {
        super.onBindViewHolder(holder, item)
        // The highlight is cleared before the text is set, so a view reused from another item does
        // not keep that item's selected state.
        holder.viewBinding.root.isSelected = false
        holder.viewBinding.root.text = item.times
    }

    override fun onViewRecycled(holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>) {
        super.onViewRecycled(holder)
        // The highlight is also cleared on recycle, so a pooled view starts unselected.
        holder.viewBinding.root.isSelected = false
    }

}
