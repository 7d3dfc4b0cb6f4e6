/*
 * Base row binder for device lists: it inflates the item layout and shows each device's name,
 * while subclasses such as the chooser's define accept.
 */
package com.torleren.ui.dlna

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LelinkServiceInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_dlnamedia.databinding.ItemRemoteDeviceBinding

abstract class RemoteDeviceBinder() : BaseClickableBinder<LelinkServiceInfo, ItemRemoteDeviceBinding>(
    ItemRemoteDeviceBinding::inflate
) {

    override fun bindItem(holder: ViewBindingHolder<LelinkServiceInfo, ItemRemoteDeviceBinding>, info: LelinkServiceInfo) {
        holder.viewBinding.tvName.text = info.name
    }

}
