package com.torleren.services

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.content.IntentFilterBroadcastReceiver

/**
 * Notification of a playing service with pause and resume buttons; the buttons come back to the
 * [Controller]. [onStart] and [onStop] are called with [createChannel] and [tearDown].
 */
open class BaseMediaPlayerNotifier(
    service: Service,
    content: AbsMediaPlayerNotifier.Content,
    private val controller: Controller
) : AbsMediaPlayerNotifier(service, content) {

    /**
     * What the notification's play and pause buttons do.
     */
    interface Controller {
        fun pause()
        fun play()
    }

    private val playReceiver = object : IntentFilterBroadcastReceiver(ACTION_PAUSE, ACTION_RESUME) {
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                ACTION_PAUSE -> controller.pause()
                ACTION_RESUME -> controller.play()
            }
        }
    }

    private val pausePendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        createBroadcastPendingIntent(service, ACTION_PAUSE, playReceiver)
    }

    private val resumePendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        createBroadcastPendingIntent(service, ACTION_RESUME, playReceiver)
    }

    fun getPauseIntent(): PendingIntent = pausePendingIntent

    fun getResumeIntent(): PendingIntent = resumePendingIntent

    override fun createChannel() {
        super.createChannel()
        onStart()
    }

    override fun tearDown() {
        onStop()
        super.tearDown()
    }

    open fun onStart() {
        playReceiver.register(service)
    }

    open fun onStop() {
        service.unregisterReceiver(playReceiver)
    }

    companion object {
        const val ACTION_PAUSE = "com.torleren.mediaPlayerService.PAUSE"
        const val ACTION_RESUME = "com.torleren.mediaPlayerService.RESUME"
    }
}
