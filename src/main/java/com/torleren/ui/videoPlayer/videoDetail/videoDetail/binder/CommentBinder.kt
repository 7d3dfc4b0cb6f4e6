/*
 * Binds a regular comment row and turns reply and delete taps into the abstract onReply and
 * onDelete calls. bind writes the avatar, VIP badge, name, text, quote, time and delete visibility
 * from each VideoCommentDetail. onViewHolderCreated attaches the listeners once per holder. They
 * read holder.item at tap time, so a recycled row reports the comment it currently shows.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoCommentBinding
import com.torleren.ui.videoPlayer.CommentTextFormatter
import com.torleren.util.VipBadge
import com.torleren.viewModel.setImageUrl

abstract class CommentBinder : ViewBindingItemBinder<VideoCommentDetail, ItemVideoCommentBinding>(ItemVideoCommentBinding::inflate) {

    abstract fun onReply(detail: VideoCommentDetail)

    abstract fun onDelete(detail: VideoCommentDetail)

    override fun bind(
        holder: ViewBindingHolder<VideoCommentDetail, ItemVideoCommentBinding>,
        detail: VideoCommentDetail,
    ) {
        holder.viewBinding.apply {
            ivHeaderImg.setImageUrl(detail.headimgurl,     R.drawable.default_head_icon)

            VipBadge.bindBadge(tvVipLevel, detail.mid, detail.member_icon)
            tvTitle.text = detail.username
            tvContent.text = detail.content

            tvCommentEx.run {
                // The quote line is hidden when there is no quote, yet its text is still set from
                // formatComment(null) in that case.
                isVisible = detail.quote != null
                text = CommentTextFormatter.formatComment(detail.quote)
            }
            tvTime.text = detail.create_time
            // Delete is offered only on rows where isMySelf() is true.
            tvDelete.isVisible = detail.isMySelf()
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<VideoCommentDetail, ItemVideoCommentBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.ivReply.setOnClickListener {
            // If the holder has no item yet, the tap does nothing.
            holder.item?.also(::onReply)
        }
        holder.viewBinding.tvDelete.setOnClickListener {
            holder.item?.also(::onDelete)
        }
    }
}
