/*
 * Binds one VipPrivilege to an item view. The name, summary and cover image are set directly, and
 * the description is rendered as rich text whose image taps open the photo route. The rich text is
 * bound to the tag the caller passes in, so that owner can clear it later.
 */
package com.torleren.ui.vip.newVip.privilege

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.VipPrivilege
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipPrivilegeBinding
import com.torleren.viewModel.setImageUrl
import com.zzhoujay.richtext.RichText

/**
 * VipPrivilege内容.
 */
open class VipPrivilegeBinder(
    private val richTextTag: Any
) : ViewBindingItemBinder<VipPrivilege, ItemVipPrivilegeBinding>({ inflater, parent, attachToParent ->
    ItemVipPrivilegeBinding.inflate(inflater, parent, attachToParent)
}) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VipPrivilege, ItemVipPrivilegeBinding>,
        item: VipPrivilege
    ) {
        holder.viewBinding.title.text = item.name
        holder.viewBinding.summary.text = item.summary

        holder.viewBinding.cover.setImageUrl(item.cover, R.drawable.video_detail_recommend)

        // The description is rendered into viewDetailsContent each time a row is bound, under the
        // shared richTextTag.
        RichText.from(item.description)
            .bind(richTextTag)
            .imageClick { list, position -> openPhoto(item, list, position) }
            .into(holder.viewBinding.viewDetailsContent)
    }

    private fun openPhoto(privilege: VipPrivilege, list: List<String>, position: Int) {
        // The tapped image's url comes from the list that RichText passes at the given position,
        // and the page title comes from the privilege name.
        ARouter.getInstance().build("/view/photo").withString("url", list[position])
            .withString("title", privilege.name)
            .navigation()
    }
}
