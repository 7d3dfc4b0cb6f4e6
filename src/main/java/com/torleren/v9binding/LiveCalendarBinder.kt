/*
 * Binds a live calendar section made of a RadioGroup of tabs built from live_calendar and a nested
 * RecyclerView listing the checked tab's entries. onViewHolderCreated runs once per holder to set
 * up the inner adapter and the check listener. onBindViewHolder then rebuilds the tabs and checks
 * the first one, and the inner list is loaded either through that listener or by a direct call.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.ItemMainV9LiveCalendarBinding
import com.torleren.util.LazyHolder
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.util.DensityUtils

abstract class LiveCalendarBinder :
    ViewBindingItemBinder<MainSectionBean, ItemMainV9LiveCalendarBinding>(ItemMainV9LiveCalendarBinding::inflate),
    ItemConsumer<SpeechNewInfo> {

    /**
     * One instance serves every bind of this binder when the tabs are inflated.
     */
    private val playerDetailHeader = PlayerDetailHeader()

    /**
     * Shared by the inner adapters of all holders; clicks on inner items go to this binder's
     * accept.
     */
    private val itemBinder = object : LiveCalendarItemBinder() {
        override fun accept(info: SpeechNewInfo) = this@LiveCalendarBinder.accept(info)
    }

    companion object{
        /**
         * Kept in the companion, so the inner lists of all holders from every instance get their
         * pool from the same holder.
         */
        private var sharedPoolHolder =  LazyHolder { RecyclerView.RecycledViewPool() }

        private fun onCalendarChecked(holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveCalendarBinding>, adapter: MultiTypeAdapter, group: RadioGroup, i: Int) {
            val item = holder.item ?: return
            // i is a radio button id matched against live_calendar ids; with no bound item or no
            // matching entry the adapter keeps its current items. Example: with entry ids 3 and 7,
            // checking 7 shows the data of the second entry.
            adapter.items = (item.live_calendar.firstOrNull { it.id == i } as? SpeechNewInfo ?: return).data
            // The whole list is replaced, so a full refresh is needed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveCalendarBinding>,
        bean: MainSectionBean) {
        ViewInflaterInjector.inflateItemsAsync(holder.viewBinding.typeGroup, bean.live_calendar, playerDetailHeader)
        // live_calendar must not be empty, or [0] throws. When this id differs from the current
        // check, the listener set in onViewHolderCreated fires and fills the inner list; otherwise
        // the inner list is filled directly.
        val firstId = bean.live_calendar[0].id
        if (holder.viewBinding.typeGroup.checkedRadioButtonId == firstId) {
            (holder.viewBinding.content.adapter as? MultiTypeAdapter)?.let {
                onCalendarChecked(holder, it, holder.viewBinding.typeGroup, firstId)
            }
        } else {
            holder.viewBinding.typeGroup.check(firstId)
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveCalendarBinding>,
        group: ViewGroup) {
        super.onViewHolderCreated(holder, group)

        holder.itemView.run {
            outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 8f))
            clipToOutline = true
        }

        val adapter = MultiTypeAdapter()
        adapter.register(SpeechNewInfo::class.java, itemBinder)

        holder.viewBinding.content.run {
            (layoutManager as? LinearLayoutManager)?.let {
                it.initialPrefetchItemCount = 5
            }
            setRecycledViewPool(sharedPoolHolder.get(holder.context))
            this.adapter = adapter
        }
        // The listener reads holder.item at each check, so it follows whatever bean is bound
        // later.
        holder.viewBinding.typeGroup.setOnCheckedChangeListener { group, i ->
            onCalendarChecked(holder, adapter, group, i)
        }
    }

}
