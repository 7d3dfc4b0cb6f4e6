/*
 * Builds the media-style notification for an audio player. It has a fixed title, the item's title
 * as text, a large icon with a bundled fallback, an optional progress bar and two actions, close
 * and play/pause. createNotification asks the controller whether playback is running and passes
 * that to buildNotification, which subclasses can override to change the layout.
 */
package com.torleren.services.audio

import android.app.Notification
import android.app.Service
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.torleren.bean.MediaPlayable
import com.torleren.component_media.R
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotifier
import com.torleren.services.MediaPlayerNotifier
import com.torleren.services.ProgressSource

open class BaseAudioNotifier<PlayableDetail : MediaPlayable>(
    service: Service,
    content: AbsMediaPlayerNotifier.Content,
    controller: PlayingController,
    durationInterface: ProgressSource?
) : MediaPlayerNotifier<PlayableDetail>(service, content, controller, durationInterface) {

    /**
     * 播放过程中的控制者。
     */
    interface PlayingController : BaseMediaPlayerNotifier.Controller {
        fun isPlaying(): Boolean
    }

    /**
     * Stored with its PlayingController type so isPlaying can be called each time a notification
     * is built.
     */
    private val playingController = controller
    override fun createNotification(detailInfo: PlayableDetail, largeIcon: Bitmap?): Notification =
        buildNotification(detailInfo, largeIcon, playingController.isPlaying())

    open fun buildNotification(
        detailInfo: PlayableDetail,
        largeIcon: Bitmap?,
        isPlaying: Boolean
    ): Notification {

        val actionClose = androidx.core.app.NotificationCompat.Action(
            R.mipmap.ic_audio_player_close,
            service.getString(R.string.notify_floatWindow_cancel),
            dismissPendingIntent
        )

        // The play action flips with state: while playing it shows the paused icon, a pause label
        // and the pause intent, and otherwise the resume icon, label and intent.
        val actionPlay = androidx.core.app.NotificationCompat.Action(
            if (isPlaying) R.mipmap.ic_audio_player_paused else R.mipmap.ic_audio_play_playing,
            service.getString(if (isPlaying) R.string.notify_floatWindow_pause else R.string.notify_floatWindow_resume),
            if (isPlaying) getPauseIntent() else getResumeIntent()
        )

        val builder = NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle())
            .setContentIntent(returnPendingIntent)
            .setLargeIcon(
                largeIcon ?: BitmapFactory.decodeResource(
                    service.resources,
                    R.drawable.mipush_notification
                )
            )
            .setSmallIcon(R.drawable.mipush_small_notification)
            .setColor(-0xddddde)
            .setContentTitle(service.getString(R.string.notify_audioPlayer_title))
            .setContentText(detailInfo.title)

        // Read into a local so the null check smart-casts. When isDurationUnknown is true the bar
        // is indeterminate, and the duration and current values are ignored.
        val progressSource = this.progressSource
        if (progressSource != null) {
            builder.setProgress(
                progressSource.duration,
                progressSource.current,
                progressSource.isDurationUnknown
            )
        }

        // setWhen stamps each rebuild with the current time, and auto-cancel is off so a tap on
        // the content does not remove the notification. Actions appear in the order close, then
        // play/pause.
        return builder
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(false)
            .addAction(actionClose)
            .addAction(actionPlay)
            .build()
    }

}
