package com.torleren.lib_pangle

import android.content.Context

/**
 * Stand-in for the app's holder of the Pangle ad SDK (an ad service, not rebuilt): never enabled,
 * and its requester answers that there is no ad.
 */
object PangleAdManager {

    val isEnabled: Boolean get() = PangleAdLoader2.isEnabled()

    suspend fun awaitLoader(context: Context): PangleAdRequester = PangleAdRequester()
}
