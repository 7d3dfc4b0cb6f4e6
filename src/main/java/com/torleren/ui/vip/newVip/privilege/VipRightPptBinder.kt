/*
 * Binds a VipPpt item to a list row, showing its title and, only when the item has video, the
 * talker avatar, name and tappable talker area. Click listeners are attached once per holder when
 * it is created, and they read the holder's current item at click time, so a recycled row reports
 * the item it now shows. Subclasses receive taps on the talker area and on the whole row through
 * the two abstract callbacks.
 */
package com.torleren.ui.vip.newVip.privilege

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.VipPpt
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipRightPptBinding
import com.torleren.viewModel.setImageUrl

abstract class VipRightPptBinder :
    ViewBindingItemBinder<VipPpt, ItemVipRightPptBinding>(ItemVipRightPptBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>,
        item: VipPpt
    ) {
        val binding = holder.viewBinding
        // 名称
        binding.tvTitle.text = item.title
        // 头像（视频入口）
        binding.vTalker.isInvisible = !item.hasVideo()

        binding.ivTalker.run {
            setImageUrl(item.icon, R.drawable.default_head_icon)
            isInvisible = !item.hasVideo()
        }
        binding.tvTalkerName.run {
            text = item.name
            isInvisible = !item.hasVideo()
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>,
        viewGroup: ViewGroup
    ) {
        super.onViewHolderCreated(holder, viewGroup)
        // The talker area gets its own listener, separate from the whole-row listener below, so a
        // tap on it goes to onVideoClick.
        holder.viewBinding.vTalker.setOnClickListener {
            handleVideoClick(holder, it)
        }
        holder.itemView.setOnClickListener {
            handleItemClick(holder, it)
        }
    }

    private fun handleVideoClick(holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>, view: View) {
        // If the holder has no item bound, the click is ignored.
        holder.item?.run {
            onVideoClick(this)
        }
    }

    abstract fun onVideoClick(vipPpt: VipPpt)

    private fun handleItemClick(holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>, view: View) {
        holder.item?.run {
            onItemClick(this)
        }
    }

    abstract fun onItemClick(vipPpt: VipPpt)
}
