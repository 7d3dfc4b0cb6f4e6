/*
 * Reacts to connectivity-change broadcasts. When DeviceUtils reports mobile data, it queues a
 * NetworkTask on SessionTracker's primary executor. That task, if a ConfigManager switch allows,
 * logs the operator type and runs a ping test. Null arguments and any thrown error end the
 * handling without effect.
 */
package cn.com.welvinor.android.imobiletracker.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.growingio.android.sdk.autoburry.VdsAgent

import java.util.concurrent.ExecutorService

/**
 * 网络状态变化广播接收器，监听网络连接状态的变化
 * 当网络连接状态发生变化时，执行相应的处理逻辑
 */
class NetworkReceiver : BroadcastReceiver() {
    /**
     * 接收广播实现
     * @param context 应用上下文
     * @param intent 广播意图
     */
    public override fun onReceive(context: Context?, intent: Intent?) {
        VdsAgent.onBroadcastReceiver(this, context, intent)

        // With either argument null there is nothing to inspect, so the broadcast is ignored.
        if (context == null || intent == null) {
            return
        }

        try {
            // Only the connectivity-change action is handled, and only while on mobile data; all
            // other broadcasts fall through.
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.getAction()) {
                if (DeviceUtils.isMobileData()) {
                    val executor = SessionTracker.primaryExecutor
                    try {
                        executor.submit(NetworkTask(executor, "network", this, intent))
                    } catch (e: Throwable) {
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    class NetworkTask(
        val executorService: ExecutorService,
        val threadName: String,
        val context: NetworkReceiver,
        val intent: Intent
    ) : Runnable {
        override fun run() {
            try {
                // Names the worker thread after the task, giving "irs_network" for this receiver.
                Thread.currentThread().name = "irs_$threadName"

                // The ping runs only when this ConfigManager flag is true, and a second flag is
                // passed through to the log write.
                if ((ConfigManager.get<Boolean>("cpwimn", true)!!)) {
                    DiagnosticLogger.writeLog(

                        ConfigManager.get<Boolean>("cslwdpa", true)!!,
                        "ping",
                        DeviceUtils.getOperatorType().toString()
                    )
                    DeviceUtils.pingTest()
                }
            } catch (e: Throwable) {
                // Failures inside the task are logged rather than thrown, so the primary
                // executor's thread keeps serving later tasks.
                DiagnosticLogger.logError(e)
            }
        }
    }
}
