package com.torleren.util.flavors

/**
 * The build's flavor: its network set-up and its channel. This build carries no channel mark,
 * so the channel name is empty.
 */
object ProductFlavorsProxy {
    val network: NetworkFlavors
        get() = AppNetworkFlavors

    val channelName: String
        get() = ""
}
