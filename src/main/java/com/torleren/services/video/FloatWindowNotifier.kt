/*
 * Builds the foreground notification shown while a video plays in the floating window. It carries
 * a close action that broadcasts to the app and a return action that uses the base class's
 * returnPendingIntent. startForegroundWithCover posts a notification without a cover at once, then
 * replaces it under the same id once the cover bitmap loads. An optional ProgressSource adds a
 * progress bar each time the notification is built.
 */
package com.torleren.services.video

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.base.app.AppConstants
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotifier
import com.torleren.services.ProgressSource
import com.torleren.services.ServiceActions
import com.torleren.util.glide.requestManagerFor

/**
 * 视频浮窗模式的通知栏
 */
class FloatWindowNotifier<VideoDetail>(
        /**
         * service
         */
        service: Service,
        /**
         * content
         */
        content: AbsMediaPlayerNotifier.Content,
        /**
         * controller
         */
        controller: BaseMediaPlayerNotifier.Controller,
        /**
         * 持续时间提供者
         */
        private val durationProvider: ProgressSource?
) : BaseMediaPlayerNotifier(service, content, controller) where VideoDetail : BaseVideoDetailInfo, VideoDetail : Parcelable {

    /**
     * 创建Notification
     */
    private fun createNotification(vod: VideoDetail, largeIcon: Bitmap?): Notification {
        val playActionIcon: Int
        val playActionText: String
        val playActionIntent: PendingIntent

        playActionIcon = R.mipmap.ic_audio_player_close
        playActionText = service.getString(R.string.notify_floatWindow_cancel)
        // The broadcast is limited to this app's package, with request code 0 and no flags, so
        // repeated builds get the same PendingIntent while the intent matches.
        playActionIntent = PendingIntent.getBroadcast(
                service,
                0,
                Intent(ServiceActions.CLOSE_FLOAT_WINDOW).setPackage(AppConstants.PACKAGE_NAME),
                0
        )
        val action = NotificationCompat.Action(playActionIcon, playActionText, playActionIntent)

        // The restore icon is used on Lollipop and up, and older releases get the compat drawable.
        val returnActionIcon =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.fa_window_restore
                else R.drawable.float_window_return_compat
        val returnActionText = service.getString(R.string.notify_floatWindow_enter)
        val returnActionIntent = returnPendingIntent
        val returnAction = NotificationCompat.Action(
                returnActionIcon,
                returnActionText,
                returnActionIntent
        )

        // Tapping the body fires the same intent as the return action. A null largeIcon falls back
        // to the bundled notification image, which is the case on the first post.
        val builder = NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
                .setStyle(androidx.media.app.NotificationCompat.MediaStyle())
                .setContentIntent(returnPendingIntent)
                .setLargeIcon(largeIcon ?: BitmapFactory.decodeResource(service.resources, R.drawable.mipush_notification))
                .setSmallIcon(R.drawable.mipush_small_notification)
                .setColor(0xFF222222.toInt())
                .setContentTitle(service.getString(R.string.notify_floatWindow_title))
                .setContentText(vod.title)
        // Progress is read once per build, so the bar only moves when the notification is built
        // again, and with no provider no bar is shown.
        durationProvider?.also {
            builder.setProgress(
                    it.duration,
                    it.current,
                    it.isDurationUnknown
            )
        }

        // With auto cancel off, the notification stays after a tap. The actions appear close
        // first, then return.
        return builder.setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .addAction(action)
                .addAction(returnAction)
                .build()
    }

    /**
     * 获取notification并封面等待通知栏显示
     */
    fun startForegroundWithCover(vod: VideoDetail) {
        // Foreground starts at once without waiting for the cover to load. Id 1000 is reused
        // below, so the later call replaces this notification instead of adding a second one.
        service.startForeground(
                1000, createNotification(vod, null)
        )
        val svs = service

        // The target is sized to the system large icon dimensions, so Glide decodes the cover at
        // the size the notification shows.
        val largeIconWidth = service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val largeIconHeight = service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

        svs.requestManagerFor().asBitmap()
                .apply(RequestOptions.errorOf(R.drawable.mipush_small_notification))
                .load(vod.cover)
                .into(object : CustomTarget<Bitmap>(largeIconWidth, largeIconHeight) {
                    // Left empty, so the notification keeps whatever icon it last received.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // Only a successful load updates the notification. If the load fails this is
                    // not called, and the notification without a cover stays.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        svs.startForeground(
                                1000, createNotification(vod, resource)
                        )
                    }
                })
    }
}
