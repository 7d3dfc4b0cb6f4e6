/*
 * Renders a GiveAwayBean as a header row that shows its time, with a nested list of
 * GiveAwaySection rows below it. The nested MultiTypeAdapter is created once per view holder and
 * reused on every bind. onBindViewHolder swaps in the bean's sections and redraws them.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.GiveAwayBean
import com.torleren.bean.vip.newVip.assets.GiveAwaySection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemGiveAwaysTitleBinding

internal class GiveAwayTitleBinder : ViewBindingItemBinder<GiveAwayBean, ItemGiveAwaysTitleBinding>(
    ItemGiveAwaysTitleBinding::inflate
) {
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GiveAwayBean, ItemGiveAwaysTitleBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.content.apply {
            // Each holder gets its own adapter, so a recycled row shows only its current bean's
            // sections.
            val multiTypeAdapter = MultiTypeAdapter()
            adapter = multiTypeAdapter

            multiTypeAdapter.register(GiveAwaySection::class.java, GiveAwaySectionBinder())
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GiveAwayBean, ItemGiveAwaysTitleBinding>,
        bean: GiveAwayBean
    ) {
        val binding = holder.viewBinding
        binding.time.setText("赠送时间: ${bean.time}")
        (binding.content.adapter as MultiTypeAdapter).run {
            items = bean.data
            notifyDataSetChanged()
        }
    }
}
