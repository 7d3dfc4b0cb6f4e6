package com.torleren.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.hpplay.sdk.source.process.LelinkSdkService
import com.torleren.bean.IdGetter
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.util.LogDispatcher

/**
 * Keeps the one media service that plays now ([currentPlayTask]): a page that attaches with
 * another service class (or none) stops it, so two players never sound at once. Also holds the
 * timed stop of a service and the course player's stop-after-current switch.
 */
class MediaPlayerManager private constructor() {

    /**
     * 播放中的服务及其播放对象
     */
    class IdGetterTask(service: BaseMediaPlayerNotificationService, val idGetter: IdGetter) {
        val serviceClass: Class<out Service> = service.javaClass

        fun matches(detail: IdGetter, serviceClass: Class<*>): Boolean =
            this.serviceClass == serviceClass && idGetter.id == detail.id
    }

    /**
     * 播完当前即停止（由课程音频服务设置）
     */
    fun setAutoNext(value: Boolean) {
        stopAfterCurrent = value
    }

    companion object {
        private const val TAG = "KW_MediaPlayerManager"

        @JvmField
        val instance = MediaPlayerManager()

        private var stopAfterCurrent = false
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        private val stopTimers = mutableMapOf<Class<*>, Pair<Long, Runnable>>()

        @JvmStatic
        var currentPlayTask: IdGetterTask? = null
            private set

        @JvmStatic
        fun setIdGetterTask(task: IdGetterTask?) {
            currentPlayTask = task
        }

        @JvmStatic
        fun obtainIdGetterOfActivity(): IdGetterTask? = currentPlayTask

        /**
         * 页面声明它所用的播放服务；正在播放的其它服务被停止
         */
        @JvmStatic
        fun setServiceClass(context: Context, serviceClass: Class<*>?) {
            val task = currentPlayTask ?: return
            if (task.serviceClass != serviceClass) {
                LogDispatcher.info(TAG, "stop ${task.serviceClass.simpleName} for $serviceClass")
                context.stopService(Intent(context, task.serviceClass))
                currentPlayTask = null
            }
        }

        @JvmStatic
        fun attach(context: Context, serviceClass: Class<*>?) = setServiceClass(context, serviceClass)

        @JvmStatic
        fun attachActivity(context: Context, serviceClass: Class<*>?) = setServiceClass(context, serviceClass)

        /**
         * 停止类型（[MediaPlayerServiceType]）与 flags 相交的正在播放的服务
         */
        @JvmStatic
        fun stopMediaService(context: Context, flags: Int) {
            val task = currentPlayTask ?: return
            val type = task.serviceClass.getAnnotation(MediaPlayerServiceType::class.java)?.value ?: return
            if (type and flags != 0) {
                context.stopService(Intent(context, task.serviceClass))
                currentPlayTask = null
            }
        }

        /**
         * 仅在投屏SDK可用时启用的组件
         */
        @JvmStatic
        fun dlnaComponents(): List<String> =
            listOf(DlnaMediaService::class.java.name, LelinkSdkService::class.java.name)

        /**
         * 定时停止服务
         */
        @JvmStatic
        fun startStopTimer(context: Context, time: Long, serviceClass: Class<out Service>) {
            cancelStopTimer(serviceClass)
            val appContext = context.applicationContext
            val runnable = Runnable {
                stopTimers.remove(serviceClass)
                appContext.stopService(Intent(appContext, serviceClass))
            }
            stopTimers[serviceClass] = time to runnable
            handler.postDelayed(runnable, time)
        }

        @JvmStatic
        fun cancelStopTimer(serviceClass: Class<*>) {
            stopTimers.remove(serviceClass)?.let { handler.removeCallbacks(it.second) }
        }

        /**
         * @return 定时停止的时长，未定时为null
         */
        @JvmStatic
        fun getTimerDuration(serviceClass: Class<*>): Long? = stopTimers[serviceClass]?.first

        @JvmStatic
        fun isStopAfterCurrent(): Boolean = stopAfterCurrent

        /**
         * 服务结束时取消它的定时停止
         */
        @JvmStatic
        fun removeCallback(callback: PlaybackCallback) {
            cancelStopTimer(callback.javaClass)
        }
    }
}
