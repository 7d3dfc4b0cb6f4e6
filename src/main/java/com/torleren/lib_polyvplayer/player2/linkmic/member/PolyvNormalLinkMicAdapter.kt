package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatGroupFragment
import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.databinding.ItemPolyvNormalLinkMicBinding
import com.torleren.lib_polyvplayer.ImageLoader

/**
 * Binds each PolyvJoinInfoEvent to a tile with an avatar, a nickname and a teacher tag. Each
 * holder also gets a renderer SurfaceView with id 817 in renderContainer; this class creates it
 * GONE and never changes its visibility. Binding still connects that view to local video for the
 * user whose id equals uid, and to remote video for everyone else.
 */
class PolyvNormalLinkMicAdapter(private val uid: String) :
    ViewBindingItemBinder<PolyvJoinInfoEvent, ItemPolyvNormalLinkMicBinding>(ItemPolyvNormalLinkMicBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvNormalLinkMicBinding>,
        parent: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, parent)
        val renderView = PolyvLinkMicWrapper.getInstance().createRendererView(PolyvAppUtils.getApp())
        renderView.visibility = View.GONE
        // 渲染View的id，绑定时据此查找
        renderView.id = 817
        // Appended at the end of renderContainer, so it is drawn after any children that are
        // already there.
        holder.viewBinding.renderContainer.addView(renderView)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvNormalLinkMicBinding>,
        data: PolyvJoinInfoEvent,
    ) {
        // The placeholder follows PolyvChatGroupFragment.isTeacherType, while the tag below
        // compares userType with "teacher" exactly, so the two checks can differ.
        val defaultPic = if (PolyvChatGroupFragment.isTeacherType(data.userType)) {
            R.drawable.polyv_default_teacher
        } else {
            R.drawable.polyv_missing_face
        }
        // 头像
        ImageLoader.getInstance().loadImage(holder.context, data.pic, defaultPic, defaultPic, holder.viewBinding.ivAvatar)
        // 昵称
        holder.viewBinding.tvNick.text = if (data.userId == uid) {
            "我"
        } else {
            data.nick
        }
        // 渲染View
        val renderView = holder.itemView.findViewById<SurfaceView>(817)
        if (data.userType == "teacher") {
            // Shown for teachers and hidden for everyone else.
            holder.viewBinding.vTeacherTag.visibility = View.VISIBLE
        } else {
            holder.viewBinding.vTeacherTag.visibility = View.GONE
        }
        if (data.userId == uid) {
            // 自己渲染本地摄像头，其他人渲染远端视频
            PolyvLinkMicWrapper.getInstance().setupLocalVideo(renderView, 2, data.userId.toInt())
        } else {
            PolyvLinkMicWrapper.getInstance().setupRemoteVideo(renderView, 2, data.userId.toInt())
        }
    }
}
