/*
 * Course version of the audio notifier. Its notification adds previous and next buttons around
 * play/pause, and a broadcast receiver turns previous, next and auto-next-switch broadcasts into
 * CourseController calls. onStart registers that receiver on the service and onStop unregisters
 * it, so the calls must come in pairs; unregistering a receiver that is not registered throws
 * IllegalArgumentException.
 */
package com.torleren.services.audio

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.torleren.base.app.AppConstants
import com.torleren.bean.course.Course
import com.torleren.component_course.R
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.ProgressSource
import com.torleren.services.ServiceActions
import com.torleren.util.LogDispatcher
import kotlin.jvm.JvmField

open class BaseCoursePlayerNotifier(
    service: Service,
    content: AbsMediaPlayerNotifier.Content,
    controller: CourseController,
    durationInterface: ProgressSource?
) : BaseAudioNotifier<Course>(service, content, controller, durationInterface) {
    companion object {
        private const val TAG = "KW_BaseCoursePlayerNoti"

        /**
         * Each action string is the app package name plus a fixed suffix, and the receiver below
         * matches on them exactly.
         */
        @JvmField
        val ACTION_PRE: String = AppConstants.PACKAGE_NAME + ".mediaPlayerService.PRE"

        @JvmField
        val ACTION_NEXT: String = AppConstants.PACKAGE_NAME + ".mediaPlayerService.NEXT"

        /**
         * 切换自动下一集动作。
         */
        @JvmField
        val ACTION_SWITCH_AUTO_NEXT: String = AppConstants.PACKAGE_NAME + ".mediaPlayerService.SWITCH_AUTO_NEXT"
    }

    interface CourseController : BaseAudioNotifier.PlayingController {
        fun onPrevious()
        fun onNext()
        fun onSwitchAutoNext(intent: Intent)
    }

    /**
     * Stored with its CourseController type so the receiver can call onPrevious, onNext and
     * onSwitchAutoNext.
     */
    private val courseController = controller

    override fun buildNotification(
        detailInfo: Course,
        largeIcon: Bitmap?,
        isPlaying: Boolean
    ): Notification {
        // Unlike the parent, close and content taps send broadcasts of ServiceActions.ACTION_CLOSE
        // and ACTION_CONTENT limited to the app package, and no progress bar is added. Both use
        // request code 0, but their actions differ, so the two PendingIntents stay separate.
        val actionClose = androidx.core.app.NotificationCompat.Action(
            R.mipmap.ic_audio_player_close,
            service.getString(R.string.notify_floatWindow_cancel),
            PendingIntent.getBroadcast(
                service,
                0,
                Intent(ServiceActions.ACTION_CLOSE).setPackage(AppConstants.PACKAGE_NAME),
                0
            )
        )

        // Previous and next also use request code 0, so they stay distinct only while the intents
        // from BaseCourseAudioPlayerService differ in action or another matched field.
        val actionPre = androidx.core.app.NotificationCompat.Action(
            R.mipmap.ic_audio_player_pre,
            service.getString(R.string.notify_floatWindow_pre),
            PendingIntent.getBroadcast(service, 0, BaseCourseAudioPlayerService.createPreviousIntent(), 0)
        )

        val actionPlay = androidx.core.app.NotificationCompat.Action(
            if (isPlaying) R.mipmap.ic_audio_player_paused else R.mipmap.ic_audio_play_playing,
            service.getString(if (isPlaying) R.string.notify_floatWindow_pause else R.string.notify_floatWindow_resume),
            if (isPlaying) getPauseIntent() else getResumeIntent()
        )

        val actionNext = androidx.core.app.NotificationCompat.Action(
            R.mipmap.ic_audio_player_next,
            service.getString(R.string.notify_floatWindow_next),
            PendingIntent.getBroadcast(service, 0, BaseCourseAudioPlayerService.createNextIntent(), 0)
        )

        // Actions appear in the order close, previous, play/pause, next.
        return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle())
            .setContentIntent(PendingIntent.getBroadcast(
                service,
                0,
                Intent(ServiceActions.ACTION_CONTENT).setPackage(AppConstants.PACKAGE_NAME),
                0
            ))
            .setLargeIcon(largeIcon ?: BitmapFactory.decodeResource(
                service.resources,
                com.torleren.component_course.R.drawable.mipush_notification
            ))
            .setSmallIcon(com.torleren.component_course.R.drawable.mipush_small_notification)
            .setColor(-0xddddde)
            .setContentTitle(service.getString(R.string.notify_audioPlayer_title))
            .setContentText(detailInfo.title)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(false)
            .addAction(actionClose)
            .addAction(actionPre)
            .addAction(actionPlay)
            .addAction(actionNext)
            .build()
    }

    /**
     * Dispatches by exact action match and ignores any other action. For auto-next the whole
     * intent is passed on, so the controller gets any data it carries.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogDispatcher.error(TAG, "onReceive: $intent")
            val action = intent.action
            when {
                ACTION_PRE == action -> courseController.onPrevious()
                ACTION_NEXT == action -> courseController.onNext()
                ACTION_SWITCH_AUTO_NEXT == action -> courseController.onSwitchAutoNext(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        service.registerReceiver(
            receiver,
            IntentFilter().apply {
                addAction(ACTION_PRE)
                addAction(ACTION_NEXT)
                addAction(ACTION_SWITCH_AUTO_NEXT)
            }
        )
    }

    override fun onStop() {
        super.onStop()
        service.unregisterReceiver(receiver)
    }

}
