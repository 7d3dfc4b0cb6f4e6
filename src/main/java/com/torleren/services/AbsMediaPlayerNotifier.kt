/*
 * Shared notification and control helper for a media playback Service, built from the Service and
 * a Content that supplies the title, the media name and the Intent that restores the page.
 * createChannel sets up the channel and registers a receiver for the exit, dismiss, return and
 * retry actions. tearDown unregisters that receiver and deletes the channel once none of its
 * notifications remain. Notification actions are broadcast PendingIntents aimed at this app's
 * package, created lazily and routed by the receiver to stopping the Service, reopening the page
 * or restarting playback through targetIntent. Completion and error notices are posted under one
 * id and also show a toast.
 */
package com.torleren.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_media.R
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil

/**
 * MediaPlayer notification显示和处理，无界面处理的Service均可通过此类实现
 *
 * 【Action】：
 * [ServiceActions.ACTION_EXIT]
 * [ServiceActions.ACTION_DISMISS]
 * [ServiceActions.ACTION_RETURN]
 * [ServiceActions.ACTION_RETRY]
 *
 * 【启动Service参数】：
 * [targetIntent]
 */
open class AbsMediaPlayerNotifier(val service: Service, val content: AbsMediaPlayerNotifier.Content) {

    companion object {

        private const val LOG_TAG = "KW_MediaPlayerNotifier"

        /**
         * FLAG_IMMUTABLE exists only from API 23, so older devices get no flags. From API 31 a
         * PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE throws.
         */
        private val immutableFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0


        /**
         * 创建一个PendingIntent，调用点[BroadcastReceiver.onReceive],注意[action]必须是来自[ServiceActions]
         */
        @JvmStatic
        fun createBroadcastPendingIntent(service: Context, action: String, receiver: BroadcastReceiver): PendingIntent {
            // Only the receiver's class is passed on; the receiver instance itself is not stored
            // in the PendingIntent.
            return createBroadcastPendingIntentForClass(service, action, receiver.javaClass)
        }

        /**
         * 创建一个PendingIntent，调用点[BroadcastReceiver.onReceive],注意[action]必须是来自[ServiceActions]
         */
        @JvmStatic
        fun createBroadcastPendingIntentForClass(service: Context, action: String, receiverClass: Class<out BroadcastReceiver>): PendingIntent {
            // The Intent carries only the action and this app's package, so delivery is decided by
            // action matching among the app's registered receivers.
            val intent = Intent(action).setPackage(service.packageName)
            val flags = immutableFlags
            // The VdsAgent calls bracket getBroadcast with the identical context, request code,
            // Intent and flags.
            VdsAgent.onPendingIntentGetBroadcastBefore(service, 0, intent, flags)
            // Every action uses request code 0, so PendingIntents differ only by the Intent
            // action. Each of the four actions gets its own broadcast, and asking again for the
            // same action returns the matching existing one.
            val broadcast = PendingIntent.getBroadcast(service, 0, intent, flags)
            VdsAgent.onPendingIntentGetBroadcastAfter(service, 0, intent, flags, broadcast)
            return broadcast
        }
    }

    /**
     * BaseMediaPlayerNotificationService implements this interface and passes itself as both
     * service and content.
     */
    interface Content {
        /**
         * 通知的业务标题
         */
        val title: String

        /**
         * 还原页面的Intent
         */
        val intent: Intent

        /**
         * 当点击通知栏返回按钮跳转详情页，是否需要停止Service
         */
        val isGotoDetailNeedStopService: Boolean

        /**
         * 媒体名称
         */
        val mediaName: String
    }

    /***
     * 重新播放时用于启动Service的Intent
     */
    var targetIntent: Intent? = null

    /**
     * Lazy because the notifier can be built while the Service object itself is still being
     * constructed, before its context is attached. The lookup waits until a notification or
     * channel operation first needs it.
     */
    val notificationManager by lazy {
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Built with the four ServiceActions it handles. createChannel registers it with the Service
     * and tearDown unregisters it, so action broadcasts only reach it between those two calls.
     */
    private val receiver: IntentFilterBroadcastReceiver = object : IntentFilterBroadcastReceiver(
            ServiceActions.ACTION_EXIT, //关闭（退出）
            ServiceActions.ACTION_DISMISS, //关闭通知栏
            ServiceActions.ACTION_RETURN, //返回页面
            ServiceActions.ACTION_RETRY //重新播放
    ) {

        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            LogDispatcher.info(LOG_TAG, "onReceive: $intent")
            when (intent.action) {
                // Exit and dismiss both end the Service; stopForeground(true) also removes the
                // foreground notification before stopSelf.
                ServiceActions.ACTION_EXIT, ServiceActions.ACTION_DISMISS -> { //关闭
                    service.stopForeground(true) //解除前台服务状态
                    service.stopSelf()
                }
                ServiceActions.ACTION_RETURN -> { //返回页面
                    // The flags of content.intent are replaced, not added to, with NEW_TASK,
                    // because the start happens outside an activity. The same Intent object is
                    // changed on every return.
                    context.startActivity(content.intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                    // The Content implementation decides whether returning to the page also ends
                    // the Service.
                    if (content.isGotoDetailNeedStopService) {
                        service.stopForeground(true) //解除前台服务状态
                        service.stopSelf()
                    }
                }
                ServiceActions.ACTION_RETRY -> { //重新播放
                    // targetIntent is the Intent recorded through startWith in the base service,
                    // so retry restarts the Service the same way it was first started.
                    service.startService(targetIntent)
                }
            }
        }
    }

    //关闭（退出）
    val exitPendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first use without synchronization. Every notifier in the app resolves to the
        // same broadcast for a given action.
        createBroadcastPendingIntent(service, ServiceActions.ACTION_EXIT, receiver)
    }

    //关闭通知栏
    val dismissPendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        // Used as the delete intent of the completion notice and as the first action of the error
        // notice.
        createBroadcastPendingIntent(service, ServiceActions.ACTION_DISMISS, receiver)
    }

    //返回页面
    val returnPendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        createBroadcastPendingIntent(service, ServiceActions.ACTION_RETURN, receiver)
    }

    //重新播放
    val retryPendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        // Used only as the retry action's fallback when targetIntent is null.
        createBroadcastPendingIntent(service, ServiceActions.ACTION_RETRY, receiver)
    }

    /**
     * 创建通知渠道，注册必要的setup事件
     */
    open fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. The id must match the one used by both notification
            // builders and by tearDown.
            val notificationChannel = NotificationChannel("notification_channel_mediaPlayerService",
                    service.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = service.getString(R.string.notify_mediaPlayer_notificationChannel)
                // Importance is lowered after construction and the sound cleared, so posts on this
                // channel stay silent; from API 26 the channel's settings decide sound, not the
                // builder's setSound.
                importance = NotificationManager.IMPORTANCE_LOW
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Registration runs on every API level, and tearDown's unregisterReceiver depends on it
        // having happened.
        receiver.register(service)//注册广播，可以接收通知栏点击等事件
    }

    open fun tearDown(){
        // After this call, action broadcasts from notifications still on screen reach no receiver.
        service.unregisterReceiver(receiver)
        // The channel is kept while any notification on it is still showing, such as the
        // completion or error notice posted just before the base service stops itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                notificationManager.activeNotifications.none { it.notification.channelId == "notification_channel_mediaPlayerService" }) {
            notificationManager.deleteNotificationChannel("notification_channel_mediaPlayerService")
        }
    }

    /**
     * 播放完毕
     */
    fun showCompletionNotification() {
        val notification = buildCompletionNotification()
        // Fixed id 1000 is shared with the error notice, so each new post replaces the previous
        // one.
        notificationManager.notify(1000, notification)
        VdsAgent.onNotify(notificationManager, 1000, notification)
        ToastUtil.show(service, service.getString(R.string.toast_floatWindow_completion, content.mediaName))
    }

    /**
     * 创建出错通知
     */
    fun showErrorNotification(msg: String) {
        val notification = buildErrorNotification(msg)
        notificationManager.notify(1000, notification)
        VdsAgent.onNotify(notificationManager, 1000, notification)
        ToastUtil.show(service, service.getString(R.string.toast_floatWindow_error, content.mediaName))
    }

    /**
     * 创建出错通知
     */
    private fun buildErrorNotification(msg: String): Notification {
        return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService").run {
            // content.intent serves as the full-screen intent and, below, as the Return action.
            val launchIntent = content.intent
            val flags = immutableFlags
            VdsAgent.onPendingIntentGetActivityShortBefore(service, 0, launchIntent, flags)
            // Request code 0 returns an existing matching PendingIntent for content.intent if there
            // is one, rather than a new one.
            val fullScreenIntent = PendingIntent.getActivity(service, 0, launchIntent, flags)
            VdsAgent.onPendingIntentGetActivityShortAfter(service, 0, launchIntent, flags, fullScreenIntent)
            setFullScreenIntent(fullScreenIntent, true)
            setSmallIcon(R.drawable.mipush_small_notification)
            color = -0xdddde
            setContentTitle(service.getString(R.string.notify_floatWindow_errorTitle))
            setContentText(service.getString(R.string.notify_floatWindow_errorContent, content.mediaName, msg))
            setWhen(System.currentTimeMillis())
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Swiping the error notice away sends ACTION_EXIT to the receiver.
            setDeleteIntent(exitPendingIntent) //用户直接删除
            setAutoCancel(true)
            // This per-notification sound takes effect only before API 26, where no channel
            // governs sound.
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            // Before Lollipop each action uses its own separate drawable instead of the font-style
            // icon. The service stops itself after posting this notification, which unregisters the
            // receiver, so return opens the page and retry starts the service directly.
            addAction(NotificationCompat.Action(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                R.drawable.fa_close else R.drawable.float_window_exit, service.getString(R.string.notify_floatWindow_errorExit), dismissPendingIntent))
            // Return uses fullScreenIntent, opening the page directly rather than sending the
            // ACTION_RETURN broadcast, so isGotoDetailNeedStopService is not consulted here.
            addAction(NotificationCompat.Action(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                R.drawable.fa_window_restore else R.drawable.float_window_restore, service.getString(R.string.notify_floatWindow_errorReturn), fullScreenIntent))
            // Example: after startWith(intentX, …), targetIntent is intentX, and Retry becomes a
            // getService PendingIntent for intentX. A notifier that was never given one uses
            // retryPendingIntent instead.
            val retryIntent = targetIntent?.let { PendingIntent.getService(service, 0, it, flags) }
            addAction(NotificationCompat.Action(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                R.drawable.fa_rotate_left else R.drawable.float_window_retry, service.getString(R.string.notify_floatWindow_errorRetry), retryIntent ?: retryPendingIntent))
            build()
        }
    }

    /**
     * 创建已播放完毕通知
     */
    private fun buildCompletionNotification(): Notification {
        // Built like the error notice, but with no actions and no explicit sound, the Content
        // title, and the dismiss broadcast as its delete intent.
        val builder = NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
        with(builder) {
            val launchIntent = content.intent
            val flags = immutableFlags
            VdsAgent.onPendingIntentGetActivityShortBefore(service, 0, launchIntent, flags)
            val fullScreenIntent = PendingIntent.getActivity(service, 0, launchIntent, flags)
            VdsAgent.onPendingIntentGetActivityShortAfter(service, 0, launchIntent, flags, fullScreenIntent)
            setFullScreenIntent(fullScreenIntent, true)
            setSmallIcon(R.drawable.mipush_small_notification)
            color = -0xdddde
            setContentTitle(content.title)
            setContentText(service.getString(R.string.notify_floatWindow_completion_content, content.mediaName))
            setWhen(System.currentTimeMillis())
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setDeleteIntent(dismissPendingIntent) //用户直接删除
            setAutoCancel(true)
        }
        return builder.build()
    }
}
