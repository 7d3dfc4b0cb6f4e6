/*
 * Binds a VIP equity row's name and title, marking the row enabled and activated by its type.
 */
package com.torleren.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_list.databinding.ItemVipInformationItemBinding

abstract class VipEquityBinder :
    BaseClickableBinder<NewVipFeaturedStatusEquity, ItemVipInformationItemBinding>(ItemVipInformationItemBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<NewVipFeaturedStatusEquity, ItemVipInformationItemBinding>,
        bean: NewVipFeaturedStatusEquity
    ) {
        holder.viewBinding.apply {
            // Both flags are true only for type 1; any other type turns both off.
            root.isEnabled = bean.type == 1
            root.isActivated = bean.type == 1
            title.text = bean.name
            summary.text = bean.title
        }
    }
}
