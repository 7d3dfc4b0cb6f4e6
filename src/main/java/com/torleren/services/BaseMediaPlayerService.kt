package com.torleren.services

import android.content.Context
import android.content.Intent
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.app.AppConstants
import com.torleren.bean.IdGetter
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.util.LogDispatcher

/**
 * A playing service with its notification: the notifier is the one [getController] gives, the
 * notification's texts come from [getNotificationTitle], [buildContentIntent] and
 * [getDetailTitle]. Closing broadcasts ([ServiceActions.ACTION_CLOSE], a float window stopped for
 * a cast) stop it; returning broadcasts (the notification's content, a float window clicked or
 * restored) open the page again.
 */
abstract class BaseMediaPlayerService(isGotoDetailNeedStopService: Boolean) :
    BaseMediaPlayerNotificationService(isGotoDetailNeedStopService), BaseMediaPlayerNotifier.Controller {

    abstract fun getNotificationTitle(): String

    /**
     * 还原页面的Intent
     */
    abstract fun buildContentIntent(): Intent

    abstract fun getDetailTitle(): String

    abstract fun getController(): BaseMediaPlayerNotifier

    override val title: String
        get() = getNotificationTitle()

    override val intent: Intent
        get() = buildContentIntent()

    override val mediaName: String
        get() = getDetailTitle()

    override val notifier: AbsMediaPlayerNotifier
        get() = getController()

    private val actionReceiver = object : IntentFilterBroadcastReceiver(
        ServiceActions.ACTION_CLOSE,
        ServiceActions.ACTION_STOP_FLOAT_WINDOW,
        ServiceActions.ACTION_DLNA,
        ServiceActions.ACTION_CONTENT,
        ServiceActions.ACTION_RESTORE,
        ServiceActions.ACTION_FLOAT_WINDOW_CLICK
    ) {
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            LogDispatcher.info(TAG, "onReceive: $intent")
            when (intent.action) {
                ServiceActions.ACTION_CONTENT, ServiceActions.ACTION_RESTORE, ServiceActions.ACTION_FLOAT_WINDOW_CLICK -> {
                    startActivity(buildContentIntent())
                    if (isGotoDetailNeedStopService) stopSelf()
                }
                else -> stopSelf()
            }
        }
    }

    /**
     * 记录启动的Intent与播放对象，供重新播放与页面恢复
     */
    open fun applyIntent(intent: Intent, detail: IdGetter) {
        startWith(intent, detail)
    }

    override fun onCreate() {
        super.onCreate()
        actionReceiver.register(this)
    }

    override fun onDestroy() {
        unregisterReceiver(actionReceiver)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "KW_BaseMediaPlayerSvc"

        /**
         * 关闭正在运行的播放服务的广播
         */
        @JvmStatic
        fun buildIntent(): Intent = Intent(ServiceActions.ACTION_CLOSE).setPackage(AppConstants.PACKAGE_NAME)
    }
}
