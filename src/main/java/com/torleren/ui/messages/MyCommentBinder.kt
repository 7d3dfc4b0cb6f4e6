/*
 * Binds one list row for a video comment by the signed-in user. The avatar and name come from that
 * user, and the text, cover, title and time come from each VideoCommentDetail. Listeners are set
 * once per holder and look up the bound item when the event fires, then pass it to the subclass
 * hooks.
 */
package com.torleren.ui.messages

import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.User
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMyCommentBinding
import com.torleren.module.UserHolder
import com.torleren.viewModel.setImageUrl

abstract class MyCommentBinder(userHolder: UserHolder) :
    ViewBindingItemBinder<VideoCommentDetail, ItemMyCommentBinding>(ItemMyCommentBinding::inflate) {

    /**
     * This is read once, when the binder is built, so later changes to userHolder.user do not
     * reach rows bound afterwards.
     */
    val currentUser: User? = userHolder.user

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VideoCommentDetail, ItemMyCommentBinding>,
        detail: VideoCommentDetail
    ) {
        holder.viewBinding.run {
            ivIcon.setImageUrl(currentUser?.headimgurl, R.drawable.default_head_icon)
            tvName.text = currentUser?.username
            tvContent.text = detail.content
            ivCommentCover.setImageUrl(detail.cover, R.drawable.video_detail_recommend)
            tvCommentTitle.text = detail.title
            tvCreateTime.text = detail.create_time
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoCommentDetail, ItemMyCommentBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // Only the llReference area triggers onItemClick, not the whole row.
        holder.viewBinding.llReference.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            holder.item?.run { onItemClick(this) }
        }
        holder.itemView.setOnLongClickListener {
            // With no bound item, this returns false, so the long press is not consumed.
            holder.item?.run { onItemLongClick(this) } ?: false
        }
    }

    abstract fun onItemClick(item: VideoCommentDetail)

    abstract fun onItemLongClick(item: VideoCommentDetail): Boolean

}
