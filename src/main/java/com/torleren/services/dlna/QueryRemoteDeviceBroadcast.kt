/*
 * Gets the remote cast device either from the starting intent's remoteDevice extra or by asking
 * for it over broadcasts. When the extra is missing and the current play task belongs to the given
 * service class, requestRemoteDevice registers a one-shot receiver, sends the query action to the
 * app package and suspends until a reply arrives. The receiver resumes the coroutine with the
 * device, or with a NullPointerException if the reply holds none, and then unregisters itself. A
 * runnable posted for 5000 ms ends the wait with a TimeoutException if no reply has come by then.
 */
package com.torleren.services.dlna

import android.content.Context
import android.content.Intent
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.app.AppConstants
import com.torleren.bean.LelinkServiceInfo
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.services.MediaPlayerManager
import com.torleren.services.ServiceActions
import com.torleren.util.AppTaskExecutor
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.toMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class QueryRemoteDeviceBroadcast(
    private val context: Context, private val continuation: CancellableContinuation<LelinkServiceInfo>
) : IntentFilterBroadcastReceiver(
    ServiceActions.DLNA_REMOTE_DEVICE_ACTION
) {
    override fun onReceive(context: Context?, intent: Intent?) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        // A reply that arrives after the coroutine was already resumed or cancelled returns here
        // without resuming again.
        if (!continuation.isActive) return
        val remoteDevice = intent?.getParcelableExtra<LelinkServiceInfo>("remoteDevice")
        if (remoteDevice != null) {
            continuation.resume(remoteDevice)
        } else {
            LogDispatcher.error(TAG, "onReceive: $intent " + intent?.extras?.toMap())
            continuation.resumeWithException(NullPointerException())
        }
        // Unregisters through the stored context, not the one passed to onReceive.
        this.context.unregisterReceiver(this)
    }

    companion object {
        private const val TAG = "KW_QueryRemoteDeviceB"

        suspend fun findRemoteDevice(
            context: Context,
            intent: Intent?,
            service: Class<out DlnaMediaService<*, *>>
        ): LelinkServiceInfo? {
            val remoteDevice = intent?.getParcelableExtra<LelinkServiceInfo>(
                "remoteDevice"
            )
            return remoteDevice ?: requestRemoteDevice(context, service)
        }

        private suspend fun requestRemoteDevice(
            context: Context,
            service: Class<out DlnaMediaService<*, *>>
        ): LelinkServiceInfo? {
            val currentPlayTask = MediaPlayerManager.currentPlayTask
            // A null current task also returns null, because its serviceClass is then null and so
            // never equals service.
            if (currentPlayTask?.serviceClass != service) {
                return null
            }
            return suspendCancellableCoroutine { continuation ->
                val queryRemoteDeviceBroadcast = QueryRemoteDeviceBroadcast(context, continuation)
                queryRemoteDeviceBroadcast.register(context)
                // Limited to the app's own package, so only receivers inside the app see the
                // query.
                context.sendBroadcast(Intent(ServiceActions.DLNA_QUERY_ACTION).apply { `package` = AppConstants.PACKAGE_NAME })

                // Runs on timeout; the isActive check stops it from resuming a coroutine that the
                // receiver has already resumed.
                val runnable = Runnable {
                    if (continuation.isActive) {
                        context.unregisterReceiver(queryRemoteDeviceBroadcast)
                        continuation.resumeWithException(TimeoutException("查询远程投屏设备超时"))
                    }
                }

                // On cancellation the receiver is removed right away.
                continuation.invokeOnCancellation {
                    context.unregisterReceiver(queryRemoteDeviceBroadcast)
                    AppTaskExecutor.runOnMainThread(runnable)
                }
                //超时未收到回复时以异常结束
                AppTaskExecutor.postDelayed(runnable, 5000L)
            }
        }
    }
}
