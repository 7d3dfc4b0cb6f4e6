/*
 * Declares a clickable row binder that accepts an item of any type. Its bind step sets nothing, so
 * the row shows only its inflated layout.
 */
package com.torleren.ui.vip.detail

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemVipRightCenterUniteBinding

abstract class UniteBinder : BaseClickableBinder<Any, ItemVipRightCenterUniteBinding>(ItemVipRightCenterUniteBinding::inflate) {
    override fun bind(holder: ViewBindingHolder<Any, ItemVipRightCenterUniteBinding>, item: Any) {

    }
}
