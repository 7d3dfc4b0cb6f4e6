/*
 * Declares callbacks for connection and disconnection events carrying the wrapped service info.
 */
package com.torleren.lib_lelink

import com.torleren.bean.LelinkServiceInfo

interface ConnectCallback {
    fun onConnect(info: LelinkServiceInfo, status: Int)
    fun onDisconnect(info: LelinkServiceInfo, errorType: Int, errorCode: Int)
}
