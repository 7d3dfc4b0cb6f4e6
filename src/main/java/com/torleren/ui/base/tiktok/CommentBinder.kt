/*
 * Fills one comment row from a BaseComment: the avatar with a default head drawable, a VIP badge
 * from the member id and icon, then the username, content and creation time as plain text.
 */
package com.torleren.ui.base.tiktok

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.BaseComment
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokCommentBinding
import com.torleren.util.VipBadge
import com.torleren.viewModel.setImageUrl

/**
 * The row layout is inflated through the binding's inflate reference given to the base binder, so
 * this class only has to bind data.
 */
class CommentBinder : ViewBindingItemBinder<BaseComment, ItemMainTabMainTiktokCommentBinding>(ItemMainTabMainTiktokCommentBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<BaseComment, ItemMainTabMainTiktokCommentBinding>,
        item: BaseComment
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.header.setImageUrl(item.headimgurl, R.drawable.default_head_icon)
        VipBadge.bindBadge(holder.viewBinding.vipLevel , mid = item.mid , icon = item.member_icon)
        viewBinding.name.text = item.username
        viewBinding.comment.text = item.content
        viewBinding.createTime.text = item.create_time
    }
}
