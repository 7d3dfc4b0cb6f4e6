/*
 * Bridges the SDK's connect listener to ConnectCallback, wrapping each SDK service info in the
 * bean type before forwarding it.
 */
package com.torleren.lib_lelink

import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class ConnectListenerAdapter(private val callback: ConnectCallback) : IConnectListener {
    override fun onConnect(info: LelinkServiceInfo, status: Int) {
        // Each event builds a fresh bean wrapper around the SDK info.
        callback.onConnect(com.torleren.bean.LelinkServiceInfo(info), status)
    }

    override fun onDisconnect(info: LelinkServiceInfo, errorType: Int, errorCode: Int) {
        callback.onDisconnect(com.torleren.bean.LelinkServiceInfo(info), errorType, errorCode)
    }
}
