/*
 * Binds one NewPrivilege into an ItemVipUpdateNewRightBinding item: the icon URL goes to the cover
 * image, with R.mipmap.ic_vip_center_right passed as the second argument, and the title and brief
 * fill the two text views. VipUpdateBinder uses it to fill the newRight container.
 */
package com.torleren.ui.vip.pay.update

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.NewPrivilege
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipUpdateNewRightBinding
import com.torleren.viewModel.setImageUrl

class VipPrivilegeAdapter : ViewBindingItemBinder<NewPrivilege, ItemVipUpdateNewRightBinding>({ inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
    ItemVipUpdateNewRightBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun onBindViewHolder(holder: ViewBindingHolder<NewPrivilege, ItemVipUpdateNewRightBinding>, privilege: NewPrivilege) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(privilege.icon, R.mipmap.ic_vip_center_right)
        binding.tvTitle.text = privilege.title
        binding.tvSummary.text = privilege.brief
    }
}
