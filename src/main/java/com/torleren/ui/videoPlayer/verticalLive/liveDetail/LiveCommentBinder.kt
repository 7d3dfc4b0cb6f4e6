/*
 * Renders each LiveComment as one line of spannable text on the item's root view. The line has an
 * optional icon picked from comment.mid with a small indent after it. Next comes the username,
 * coloured with a fixed ForegroundColorSpan. Last comes the message with no span of its own.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail

import com.torleren.util.DensityUtils
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.live.LiveComment
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ItemVerticalLiveChatRoomBinding
import com.torleren.text.IndentSpan
import com.torleren.util.kotlin.appendImage
import com.torleren.viewModel.appendWithSpans

/**
 * 直播聊天室 itemBinder
 */
class LiveCommentBinder : ViewBindingItemBinder<LiveComment, ItemVerticalLiveChatRoomBinding>(ItemVerticalLiveChatRoomBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<LiveComment, ItemVerticalLiveChatRoomBinding>, comment: LiveComment) {
        holder.viewBinding.root.text = SpannableStringBuilder().apply {
            // Only mid values 14 to 18 map to an icon. For example, mid 16 gives
            // ic_live_chat_room_vertical_bojinjuesi, while any other mid gives 0.
            val iconRes = when (comment.mid) {
                14 -> R.mipmap.ic_live_chat_room_vertical_baifuzhang
                15 -> R.mipmap.ic_live_chat_room_vertical_yinyiqishi
                16 -> R.mipmap.ic_live_chat_room_vertical_bojinjuesi
                17 -> R.mipmap.ic_live_chat_room_vertical_heizuan
                18 -> R.mipmap.ic_live_chat_room_vertical_zhihuizhanglao
                else -> 0
            }

            // A zero iconRes skips both the image and the 2dp indent, so the username then starts
            // the line.
            if (iconRes != 0) {
                appendImage(holder.context, iconRes)
                // 补间
                appendWithSpans("", IndentSpan(DensityUtils.dp2px(holder.context, 2f)))
            }
            appendWithSpans(comment.username.toString(), ForegroundColorSpan(-12778))
            appendWithSpans("", ForegroundColorSpan(-12778))

            // No span is attached here, so the message keeps the TextView's own text colour
            // instead of the username's colour.
            append(comment.msg)
        }
    }
}
