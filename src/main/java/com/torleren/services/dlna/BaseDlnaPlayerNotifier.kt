/*
 * Builds the media-style notification shown while playback is cast over DLNA, adding a cancel
 * action and a return action on top of the base media notifier. A broadcast receiver filtered on
 * the DLNA cancel action forwards that action to the controller's onCancel, and the cancel
 * PendingIntent is created from the same action and receiver. onStart registers the receiver after
 * the base start, and onStop unregisters it before the base stop, so it listens only between those
 * two calls. createNotification takes the playable's details and an optional large icon, and reads
 * the progress source, when there is one, for the progress bar.
 */
package com.torleren.services.dlna

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.MediaPlayable
import com.torleren.component_dlnamedia.R
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotifier
import com.torleren.services.MediaPlayerNotifier
import com.torleren.services.ProgressSource
import com.torleren.services.ServiceActions
import com.torleren.util.LogDispatcher

/**
 * Dlna投屏时的播放通知。
 */
class BaseDlnaPlayerNotifier<PlayableDetail : MediaPlayable>(
    service: Service,
    content: AbsMediaPlayerNotifier.Content,
    controller: DlnaController,
    durationInterface: ProgressSource?
) :
    MediaPlayerNotifier<PlayableDetail>(
        service, content, controller, durationInterface
    ) {

    /**
     * Dlna业务回调
     */
    interface DlnaController :
        BaseMediaPlayerNotifier.Controller {

        /**
         * 停止Dlna投屏
         */
        fun onCancel()

    }

    /**
     * Checks the action again before calling onCancel, so any other intent that reaches this
     * receiver is only logged.
     */
    private val receiver =
        object : IntentFilterBroadcastReceiver(ServiceActions.DLNA_CANCEL_ACTION) {
            override fun onReceive(context: Context, intent: Intent) {
                // Hands the callback to VdsAgent first, before any handling.
                VdsAgent.onBroadcastReceiver(this, context, intent)
                LogDispatcher.info(TAG, "onReceive: $intent")
                if (intent.action == ServiceActions.DLNA_CANCEL_ACTION) {
                    controller.onCancel()
                }
            }
        }

    /**
     * Built on first use with no synchronisation, so it must be first read from one thread; it
     * carries the cancel action tied to receiver.
     */
    private val cancelIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        AbsMediaPlayerNotifier.createBroadcastPendingIntent(
            service, ServiceActions.DLNA_CANCEL_ACTION, receiver
        )
    }

    override fun onStart() {
        super.onStart()
        // Must be registered before a tap on the cancel action can be delivered.
        receiver.register(service)
    }

    override fun onStop() {
        // Calls to onStop must pair with an earlier onStart, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        service.unregisterReceiver(receiver)
        super.onStop()
    }

    override fun createNotification(
        detailInfo: PlayableDetail,
        largeIcon: Bitmap?
    ): Notification {

        // Fires cancelIntent, which reaches receiver and from there controller.onCancel.
        val cancelAction = NotificationCompat.Action(
            R.mipmap.ic_audio_player_close,
            service.getString(R.string.notify_floatWindow_cancel),
            cancelIntent
        )
        // Below Lollipop a compat drawable replaces the window-restore icon; both the action and
        // the content tap use returnPendingIntent.
        val enterAction = NotificationCompat.Action(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.fa_window_restore else R.drawable.float_window_return_compat,
            service.getString(R.string.notify_floatWindow_enter),
            returnPendingIntent
        )

        // On Android 8.0 and later the notification appears only if a channel with this id already
        // exists.
        return NotificationCompat.Builder(
            service,
            "notification_channel_mediaPlayerService"
        )
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle())
            .setDeleteIntent(dismissPendingIntent)
            .setContentIntent(returnPendingIntent)
            .setLargeIcon(
                largeIcon ?: BitmapFactory.decodeResource(
                    service.resources,
                    R.drawable.mipush_notification
                )
            )
            .setSmallIcon(R.drawable.mipush_small_notification)
            .setColor(0xff222222.toInt())
            .setContentTitle(service.getString(R.string.notify_dlna_title))
            .setContentText(detailInfo.title)
            .also {
                // Copied to a local so the null check holds for the smart cast. With no progress
                // source the notification has no progress bar, and an unknown duration makes the
                // bar indeterminate.
                val itemListInfoProvider = progressSource
                if (itemListInfoProvider != null) {
                    it.setProgress(
                        itemListInfoProvider.getDuration(),
                        itemListInfoProvider.getCurrent(),
                        itemListInfoProvider.isDurationUnknown()
                    )
                }
            }
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .addAction(cancelAction)
            .addAction(enterAction)
            .build()
    }

    companion object {
        private const val TAG = "KW_BaseDlnaPlayerNotif"
    }

}
