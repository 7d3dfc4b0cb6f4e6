/*
 * Binds a row that contains a nested list of featured sections. The inner adapter is created once
 * per holder, each bind swaps in that view bean's sections, and an inner item click surfaces as
 * onSectionClick.
 */
package com.torleren.ui.main.vip

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemMainSpecialsBinding

abstract class SpecialsBinder : ViewBindingItemBinder<VipSpeechViewBean, ItemMainSpecialsBinding>(ItemMainSpecialsBinding::inflate) {

    abstract fun onSectionClick(section: NewVipFeaturedSection)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VipSpeechViewBean, ItemMainSpecialsBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)

        // The inner adapter must exist before bind, which casts it without a check.
        holder.viewBinding.rvContent.apply {
            adapter = MultiTypeAdapter().apply {
                register(NewVipFeaturedSection::class.java, object : SpeechItemBinder() {
                    override fun onSpeechItemClick(section: NewVipFeaturedSection) {
                        this@SpecialsBinder.onSectionClick(section)
                    }
                })
            }
        }
    }

    override fun bind(
        holder: ViewBindingHolder<VipSpeechViewBean, ItemMainSpecialsBinding>,
        item: VipSpeechViewBean
    ) {
        holder.viewBinding.rvContent.run {
            (adapter as MultiTypeAdapter).run {
                // The inner list is replaced and fully redrawn on every bind, with no diffing.
                items = item.sections
                notifyDataSetChanged()
            }
        }
    }
}
