/*
 * Shows every entry of a MainSectionBean list except the first in a nested RecyclerView. Each
 * holder gets its own MultiTypeAdapter once, on creation, registered with a V9LiveSmallItemBinder
 * that forwards clicks to this binder's accept; each bind only swaps the adapter's items. All
 * nested lists share one RecycledViewPool held in the companion object.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.databinding.ItemMainV9LiveSmallListBinding
import com.torleren.util.LazyHolder

/**
 * 直播列表
 * 第一项之后的条目交给内部列表展示
 */
internal abstract class V9LiveSmallListBinder :
    ViewBindingItemBinder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>(ItemMainV9LiveSmallListBinding::inflate),
    ItemConsumer<MainSectionBean> {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.rvContent.apply {
            (layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 3
            // One pool for every instance lets nested lists reuse each other's item views instead
            // of inflating new ones.
            setRecycledViewPool(sharedPoolHolder.get(holder.context))
            adapter = MultiTypeAdapter().apply {
                register(MainSectionBean::class.java, object : V9LiveSmallItemBinder() {
                    override fun accept(bean: MainSectionBean) {
                        this@V9LiveSmallListBinder.accept(bean)
                    }
                })
            }
        }

    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>,
        sections: List<MainSectionBean>
    ) {
        (holder.viewBinding.rvContent.adapter as MultiTypeAdapter).run {
            // sections must hold at least one entry; with five entries, items become indices 1 to
            // 4, as a view backed by the original list.
            items = sections.subList(1, sections.size)
            notifyDataSetChanged()
        }
    }

    companion object {
        //各列表共享的RecycledViewPool
        private val sharedPoolHolder = LazyHolder<RecyclerView.RecycledViewPool> { RecyclerView.RecycledViewPool() }
    }
}
