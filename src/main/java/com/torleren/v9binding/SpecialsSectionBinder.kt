/*
 * Binds a section row that hosts a nested RecyclerView of special items. Holder creation sets up
 * the inner list once: prefetch, a shared view pool, and an adapter whose SpecialItemBinder
 * forwards clicks to onItemClick. Binding only replaces the adapter's items, and onMoreClick is
 * left to subclasses.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.MainMore
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9SpecialsBinding
import com.torleren.util.LazyHolder

internal abstract class SpecialsSectionBinder :
    ViewBindingItemBinder<V9MainSection, ItemMainV9SpecialsBinding>(ItemMainV9SpecialsBinding::inflate) {
    override fun onViewHolderCreated(holder: ViewBindingHolder<V9MainSection, ItemMainV9SpecialsBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        val binding = holder.viewBinding
        val rvContent = binding.rvContent
        (rvContent.layoutManager as? LinearLayoutManager)?.apply { setInitialPrefetchItemCount(2) }
        // The pool comes from a companion LazyHolder, so inner lists in different rows can share
        // recycled item views.
        rvContent.setRecycledViewPool(recycledPoolProvider.get(holder.context))
        rvContent.adapter = MultiTypeAdapter().apply {
            register(MainSectionBean::class.java, object : SpecialItemBinder() {
                override fun onItemClick(item: MainSectionBean) {
                    this@SpecialsSectionBinder.onItemClick(item)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<V9MainSection, ItemMainV9SpecialsBinding>, item: V9MainSection) {
        val binding = holder.viewBinding
        // This relies on the adapter set in onViewHolderCreated; the unchecked cast throws if
        // another adapter replaces it.
        val adapter = binding.rvContent.adapter as MultiTypeAdapter
        adapter.items = item.data
        // The whole list is swapped, so a full refresh is used.
        adapter.notifyDataSetChanged()
    }

    abstract fun onItemClick(bean: MainSectionBean)

    /**
     * 查看更多
     */
    abstract fun onMoreClick(more: MainMore<V9MainSection>)

    companion object {
        // Lives in the companion, so one provider is shared by every SpecialsSectionBinder
        // instance.
        private var recycledPoolProvider = LazyHolder { RecyclerView.RecycledViewPool() }
    }

}
