/*
 * Binds Notification items into ItemMsgNotifyBinding rows under a shared delete-mode flag, with
 * the same split as the comment binder: listeners are attached once per holder and clickability is
 * set on each bind. Both tvMore and the reference block call onItemSelected with the holder's
 * current item. bindItem sets every view on each bind, hiding or showing parts according to which
 * fields are present.
 */
package com.torleren.ui.messages

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.Notification
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMsgNotifyBinding
import com.torleren.viewModel.setImageUrl

/**
 * 消息通知项绑定
 */
abstract class NotificationMessageBinder(deleteMode: ObservableBoolean) : DeleteModeBinder<Notification, ItemMsgNotifyBinding>(
        deleteMode,
        ItemMsgNotifyBinding::inflate
) {

    /**
     * A row has to be rebound before a delete-mode change reaches the clickability of these two
     * views.
     */
    override fun onBindItem(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>, isNew: Boolean) {
        super.onBindItem(holder, isNew)
        // 删除模式下禁止子View可响应点击。
        val deleteMode = deleteMode.get()
        holder.viewBinding.apply {
            llReference.isClickable = !deleteMode
            tvMore.isClickable = !deleteMode
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>, rootView: ViewGroup) {
        super.onViewHolderCreated(holder, rootView)
        // 查看
        holder.viewBinding.tvMore.setOnClickListener {
            holder.item?.let { onItemSelected(it) }
        }
        // 查看
        holder.viewBinding.llReference.setOnClickListener {
            holder.item?.let { onItemSelected(it) }
        }
    }

    override fun getCheckBox(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>): CheckBox =
        holder.viewBinding.cbDelete

    /**
     * Visibility follows the data: a null or empty main_title hides the title (GONE), a null media
     * hides the reference block, and a null or empty btn makes tvMore INVISIBLE, so it keeps its
     * space in the layout. E.g. btn null with media present gives a visible reference block but a
     * blank button area.
     */
    override fun bindItem(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>, item: Notification) {
        holder.viewBinding.apply {
            // 小图标
            ivIcon.setImageUrl(item.icon, R.mipmap.ic_launcher)
            // 标题
            tvTitle.apply {
                text = item.main_title
                visibility = if (item.main_title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // 文本内容
            tvContent.text = item.message
            // 更多
            llReference.apply {
                visibility = if (item.media != null) View.VISIBLE else View.GONE
            }
            // 引用图片
            ivMsgNotifyRefCover.setImageUrl(item.media?.image, R.drawable.video_detail_recommend)
            // 引用标题
            tvMsgNotifyRefTitle.text = item.media?.title
            // 操作按钮
            tvMore.apply {
                text = item.btn
                visibility = if (item.btn.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
            // 时间
            tvCreateTimeValue.text = item.create_time
        }
    }
}
