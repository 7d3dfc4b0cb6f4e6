/*
 * Binds one VipRenewalRecord to an ItemVipRenewalRecordBinding row in a multi-type list. The base
 * ViewBindingItemBinder inflates the row through ItemVipRenewalRecordBinding::inflate, and
 * onBindViewHolder only fills in text.
 */
package com.torleren.ui.vip.record

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemVipRenewalRecordBinding

/**
 * 续费记录
 */
class VipRenewalRecordBinder :
    ViewBindingItemBinder<VipRenewalRecord, ItemVipRenewalRecordBinding>(
        ItemVipRenewalRecordBinding::inflate
    ) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VipRenewalRecord, ItemVipRenewalRecordBinding>,
        item: VipRenewalRecord
    ) {
        // Each record field goes unchanged into one text view, with no formatting, so the row
        // shows exactly what the bean holds.
        holder.viewBinding.apply {
            orderTitle.text = item.mtype
            effective.text = item.stime
            dueTime.text = item.etime
            payTime.text = item.ctime
            payType.text = item.payType
            orderNo.text = item.orderNum
        }
    }
}
