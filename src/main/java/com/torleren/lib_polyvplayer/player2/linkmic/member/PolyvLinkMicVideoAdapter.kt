/*
 * Binds each PolyvJoinInfoEvent to a video tile. On creation, each holder gets its own renderer
 * SurfaceView with id 817, placed in flRender. Binding finds that view by its id, sets its
 * visibility from the mute, audio-only and camera flags, and connects it to the local camera for
 * the user whose id equals uid, or to remote video for everyone else. cameraOpen and audioOnly are
 * changed from outside and only take effect on the next bind.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.lib_polyvplayer.databinding.ItemPolyvLinkMicVideoBinding
import com.torleren.util.DensityUtils

class PolyvLinkMicVideoAdapter(
    private val uid: String,
    var cameraOpen: Boolean,
    private val pptClickListener: (View) -> Unit = {},
) : ViewBindingItemBinder<PolyvJoinInfoEvent, ItemPolyvLinkMicVideoBinding>(ItemPolyvLinkMicVideoBinding::inflate) {

    // When true, binding hides the renderer and returns early, so the teacher tag and video setup
    // are skipped.
    var audioOnly = false

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvLinkMicVideoBinding>,
        parent: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.minimumHeight = DensityUtils.dp2px(holder.context, 300f)
        // Built from the application context, not the item's context.
        val renderView = PolyvLinkMicWrapper.getInstance().createRendererView(PolyvAppUtils.getApp())
        renderView.setZOrderOnTop(true)
        renderView.setZOrderMediaOverlay(true)
        // 渲染View的id，绑定时据此查找
        renderView.id = 817
        renderView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val container = holder.viewBinding.flRender
        // Index 1 puts the renderer above the first child of flRender, which must already have at
        // least one child, or addView throws.
        container.addView(renderView, 1)

        holder.itemView.setOnClickListener {
            // Passes the render container, not the clicked item view.
            pptClickListener(container)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvLinkMicVideoBinding>,
        data: PolyvJoinInfoEvent,
    ) {
        holder.viewBinding.tvNick.text = if (data.userId == uid) {
            "我"
        } else {
            data.nick
        }
        // 渲染View
        val renderView = holder.itemView.findViewById<SurfaceView>(817)
        // This mute-based value holds only for non-teachers; the teacher branch below replaces it.
        renderView.visibility = if (data.isMute) View.INVISIBLE else View.VISIBLE
        // 切换到音频只播放模式 不初始化view
        if (audioOnly) {
            renderView.visibility = View.GONE
            return
        }
        // 老师按摄像头状态显示渲染View
        if (data.userType == "teacher") {
            // The camera flag wins over mute: a teacher with isMute false and cameraOpen false
            // ends up GONE.
            renderView.visibility = if (cameraOpen) View.VISIBLE else View.GONE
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
