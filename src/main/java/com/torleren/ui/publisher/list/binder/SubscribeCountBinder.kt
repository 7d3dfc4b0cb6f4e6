/*
 * Binds a SubscribeCountInfo item into the subscription count header, filling the total count
 * field and the monthly count field.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.SubscribeCountInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSubscribeHeaderBinding

class SubscribeCountBinder : ViewBindingItemBinder<SubscribeCountInfo, ItemSubscribeHeaderBinding>(SubscribeCountInflater) {

    object SubscribeCountInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSubscribeHeaderBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSubscribeHeaderBinding {
            return ItemSubscribeHeaderBinding.inflate(inflater, parent, attachToParent)
        }
    }
    
    /**
     * Does not call super, and takes the binding from the holder instead of from a parameter.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribeCountInfo, ItemSubscribeHeaderBinding>, item: SubscribeCountInfo) {
        val vb = holder.viewBinding
        // Each count is turned into text with toString, so a count of 12 shows as "12" with no
        // formatting.
        vb.total.text = item.all_content_number.toString()
        vb.month.text = item.new_content_number.toString()
    }

}
