/*
 * Exposes the controller as a singleton with coroutine entry points: a suspending bind and cold
 * flows for one connection and for browse results. Each flow registers its SDK listener, starts
 * the SDK operation, and undoes it in awaitClose when the collector stops or the channel closes.
 * Since it is one object, all callers share the controller's bind state and pending-bind queue.
 */
package com.torleren.lib_lelink

import android.content.Context
import com.hpplay.sdk.source.api.IConnectListener
import com.torleren.bean.LelinkConnectResult
import com.torleren.bean.LelinkServiceInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

object LelinkRepository : LelinkController() {

    suspend fun bindAndAwait(
        context: Context,
        appId: String,
        appSecret: String
    ): Boolean =
        suspendCancellableCoroutine { continuation ->
            var callback: (Boolean) -> Unit = { success ->
                if (!continuation.isCancelled) {
                    // Resumed only if not cancelled, so a bind result arriving after cancellation
                    // is ignored.
                    continuation.resume(success)
                }
            }
            bind(context, appId, appSecret) { callback(it) }
            continuation.invokeOnCancellation {
                // The callback handed to bind reads this variable on each call, so swapping in a
                // no-op makes a later bind result do nothing.
                callback = {}
            }
        }

    fun connectFlow(lelinkServiceInfo: LelinkServiceInfo): Flow<LelinkConnectResult> = callbackFlow {

        var connectListener: IConnectListener = object : IConnectListener {
            override fun onConnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, extra: Int) {
                if (isClosedForSend) return
                // A successful connect carries 0 as the error type and the SDK's extra value as
                // the code.
                offer(
                    LelinkConnectResult(
                        true,
                        0,
                        extra
                    )
                )
            }

            override fun onDisconnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, what: Int, extra: Int) {
                if (isClosedForSend) return
                offer(
                    LelinkConnectResult(
                        false,
                        what,
                        extra
                    )
                )
                // A disconnect ends the flow: closing the channel runs awaitClose, which also
                // calls disconnect.
                close()
            }
        }

        connect(lelinkServiceInfo, connectListener)
        awaitClose {
            connectListener = object : IConnectListener {
                override fun onConnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo?, extra: Int) {}

                override fun onDisconnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo?, what: Int, extra: Int) {}
            }
            disconnect(lelinkServiceInfo)
        }
    }

    fun browseFlow(): Flow<List<LelinkServiceInfo>> = callbackFlow {

        var scanListener: (Boolean, List<LelinkServiceInfo>) -> Unit =
            { success: Boolean, list: List<LelinkServiceInfo> ->
                if (!isClosedForSend) {
                    if (success) {
                        // Failed browse results are dropped; only successful lists are emitted.
                        offer(list)
                    }
                }
            }

        setBrowseListener(scanListener)

        // Browsing starts only after the listener is set, so results from the start reach it.
        startBrowsing()
        awaitClose {
            scanListener = { _, _ -> }
            stopBrowsing()
        }
    }
}
