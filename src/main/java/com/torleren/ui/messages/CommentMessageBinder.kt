/*
 * Binds NotifyComment items into ItemMsgCommentBinding rows for a list whose delete mode is shared
 * through an ObservableBoolean. Click listeners are attached once per holder. Each bind fills the
 * avatar, name, text, quote and time, and sets child clickability from the current delete mode.
 * Subclasses decide what the two click callbacks do.
 */
package com.torleren.ui.messages

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.NotifyComment
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMsgCommentBinding
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

/**
 * 评论消息项绑定
 */
abstract class CommentMessageBinder(deleteMode: ObservableBoolean) : DeleteModeBinder<NotifyComment, ItemMsgCommentBinding>(
        deleteMode,
        ItemMsgCommentBinding::inflate
) {

    /**
     * deleteMode is read on every bind, so a row only picks up a mode change once it is rebound.
     */
    override fun onBindItem(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>, isNew: Boolean) {
        super.onBindItem(holder, isNew)
        // 删除模式下禁止子View可响应点击。
        val deleteMode = deleteMode.get()
        holder.viewBinding.apply {
            llReference.isClickable = !deleteMode
            tvMsgNotifyReply.isClickable = !deleteMode
        }
    }

    /**
     * Listeners read holder.item at click time, so a recycled holder reports its current item, and
     * a null item ignores the tap; tvMsgNotifyReply routes to onDeleteClick and llReference to
     * onReplyClick.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>, rootView: ViewGroup) {
        super.onViewHolderCreated(holder, rootView)
        holder.viewBinding.tvMsgNotifyReply.setOnClickListener {
            holder.item?.let { onDeleteClick(it) }
        }
        holder.viewBinding.llReference.setOnClickListener {
            holder.item?.let { onReplyClick(it) }
        }
    }

    override fun getCheckBox(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>): CheckBox =
        holder.viewBinding.cbDelete

    override fun bindItem(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>, item: NotifyComment) {
        // The reference cover width depends on method, matched case-insensitively: topicComment
        // gives 52dp, comment (or COMMENT) gives 96dp, and any other value leaves the width
        // already held in layoutParams untouched.
        holder.viewBinding.apply {
            // 头像
            ivIcon.setImageUrl(item.user?.headimgurl, R.drawable.default_head_icon)
            // 用户昵称
            tvName.text = item.user?.username
            // content
            tvContent.text = item.content

            // 引用标图 topicComment / comment 区别图片宽度
            when {
                "topicComment".equals(item.method, true) -> ivMsgNotifyRefCover.layoutParams.width = DensityUtils.dp2px(holder.context, 52f)
                "comment".equals(item.method, true) -> ivMsgNotifyRefCover.layoutParams.width = DensityUtils.dp2px(holder.context, 96f)
            }

            tvMsgNotifyRefTitle.text = item.quote
            tvCreateTimeValue.text = item.create_time
        }
    }

    abstract fun onReplyClick(item: NotifyComment)

    abstract fun onDeleteClick(item: NotifyComment)
}
