package com.torleren.services

import android.app.Notification
import android.app.Service
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.bean.MediaPlayable

/**
 * Foreground notification of a playing detail: [bindDetail] loads its cover once, [updateDetail]
 * shows the notification again with the current state and progress.
 */
abstract class MediaPlayerNotifier<PlayableDetail : MediaPlayable>(
    service: Service,
    content: AbsMediaPlayerNotifier.Content,
    controller: Controller,
    /**
     * 进度提供者，没有则不显示进度条
     */
    val progressSource: ProgressSource?
) : BaseMediaPlayerNotifier(service, content, controller) {

    private var largeIcon: Bitmap? = null
    private var detail: PlayableDetail? = null

    abstract fun createNotification(detailInfo: PlayableDetail, largeIcon: Bitmap?): Notification

    /**
     * 绑定新的详情：显示通知并载入封面
     */
    fun bindDetail(detail: PlayableDetail) {
        this.detail = detail
        largeIcon = null
        val width = service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val height = service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        Glide.with(service).asBitmap().load(detail.cover)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Only the detail still bound gets the cover.
                    if (this@MediaPlayerNotifier.detail === detail) {
                        largeIcon = resource
                        updateDetail(detail)
                    }
                }
            })
    }

    /**
     * 刷新通知
     */
    fun updateDetail(detail: PlayableDetail?) {
        if (detail == null) return
        service.startForeground(NOTIFICATION_ID, createNotification(detail, largeIcon))
    }

    companion object {
        const val NOTIFICATION_ID = 1000
    }
}
