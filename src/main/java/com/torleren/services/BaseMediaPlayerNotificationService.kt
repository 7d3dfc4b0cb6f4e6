/*
 * Base Service for media playback that acts as its own notification Content and drives an
 * AbsMediaPlayerNotifier through its lifecycle: createChannel in onCreate and tearDown in
 * onDestroy. Subclasses call startWith to record the restart Intent and give MediaPlayerManager an
 * id task. Playback errors and stops post the matching notice, then end the Service.
 */
package com.torleren.services

import android.content.Intent
import androidx.lifecycle.LifecycleService
import com.torleren.bean.IdGetter

/**
 * 播放器通知栏帮助类
 */
abstract class BaseMediaPlayerNotificationService(
        /**
         * 当点击通知栏返回按钮跳转详情页，是否需要停止Service
         */
        final override val isGotoDetailNeedStopService: Boolean
) : LifecycleService(), PlaybackCallback, AbsMediaPlayerNotifier.Content {

    /**
     * 媒体状态通知
     */
    open val notifier: AbsMediaPlayerNotifier = AbsMediaPlayerNotifier(this, this)

    /**
     * 暂停操作
     */
    abstract fun pause()

    fun startWith(intent: Intent?, getter: IdGetter) {
        // Stored so the retry action can restart this Service with the same Intent.
        notifier.targetIntent = intent
        MediaPlayerManager.setIdGetterTask(MediaPlayerManager.IdGetterTask(this, getter))
    }

    /**
     * 当播放出错
     */
    override fun onEvent(message: String) {
        stopForeground(true) //解除前台服务状态
        notifier.showErrorNotification(message)
        stopSelf()
    }

    /**
     * 当播放器停止播放
     */
    override fun onStop() {
        stopForeground(true) //解除前台服务状态
        notifier.showCompletionNotification()
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        notifier.createChannel()
    }

    override fun onDestroy() {
        notifier.tearDown()
        stopForeground(true) // 解除前台服务状态
        // Detaching from MediaPlayerManager here means no playback callback or id task refers to
        // the destroyed Service.
        MediaPlayerManager.also {
            it.removeCallback(this)
            it.setIdGetterTask(null)
        }
        super.onDestroy()
    }
}
