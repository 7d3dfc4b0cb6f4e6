/*
 * Boots the tracking SDK only once. start flips an atomic flag and runs setup on a background
 * task, which prepares session and device state, registers screen, activity-lifecycle and
 * connectivity listeners, and then loads configuration to drive heartbeat checks. The register
 * methods are public too and swallow any failure.
 */
package cn.com.welvinor.android.imobiletracker.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * SDK 引导程序，封装 SDK 的初始化逻辑
 */
object SdkBootstrap {
    /**
     * Set by the first start call, so later calls see true and return without doing anything.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun start(context: Context) {
        // 只初始化一次，并在后台线程中执行
        if (initialized.compareAndSet(false, true)) {
            // Setup runs off the caller's thread on AsyncTask's shared executor.
            AsyncTask.execute(Runnable {
                try {
                    Thread.currentThread().name = "irs_" + "initiate"
                    Log.v("IMT", "IMT SDK start, v:1.0.7.2, iv:2")
                    // Session and device state are prepared before any listener is registered.
                    SessionTracker.setContext(context)
                    SessionTracker.initialize(context)
                    DeviceInfo.resetCounters()
                    DeviceInfo.init(context)
                    registerScreenReceiver(context)
                    registerActivityCallbacks(context)
                    registerConnectivityReceiver(context)
                    DiagnosticLogger.logSummary("1")
                    // The first callback flushes reports and signals app start before running a
                    // check, but only when the scheduler is not yet ready. The second callback
                    // only runs a check.
                    ConfigManager.loadConfig({
                        if (!HeartbeatScheduler.isReady()) {
                            HeartbeatScheduler.flushReports()
                            HeartbeatScheduler.onAppStart()
                            HeartbeatScheduler.runCheck()
                        }
                    }, { HeartbeatScheduler.runCheck() })
                } catch (th: Throwable) {
                    // A failure here skips the remaining steps. The flag stays true, so start
                    // never retries.
                    DiagnosticLogger.logError(th)
                }
            })
        }
    }

    /**
     * 注册屏幕事件监听器
     */
    @JvmStatic
    fun registerScreenReceiver(context: Context) {
        try {
            val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.priority = 1000
            (context.applicationContext ?: context).registerReceiver(ScreenReceiver(), intentFilter)
        } catch (unused: Throwable) {
        }
    }

    /**
     * 注册 Activity 生命周期接口监听器
     */
    @JvmStatic
    fun registerActivityCallbacks(context: Context) {
        try {
            DiagnosticLogger.logSummary("2")
            // Lifecycle callbacks are registered only for an Activity or Application context. Any
            // other context registers nothing.
            if (context is Activity) {
                context.application.registerActivityLifecycleCallbacks(ActivityTracker())
            } else if (context is Application) {
                context.registerActivityLifecycleCallbacks(ActivityTracker())
            }
        } catch (unused: Throwable) {
        }
    }

    /**
     * 注册网络状态变更监听器
     */
    @JvmStatic
    fun registerConnectivityReceiver(context: Context) {
        try {
            val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            intentFilter.priority = 1000
            (context.applicationContext ?: context).registerReceiver(NetworkReceiver(), intentFilter)
        } catch (unused: Throwable) {
        }
    }
}
