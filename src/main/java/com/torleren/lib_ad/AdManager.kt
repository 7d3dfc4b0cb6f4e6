package com.torleren.lib_ad

import com.torleren.bean.ViewAd
import com.torleren.bean.ViewAdPlaceHolder
import com.torleren.lib_yikead.AdYikeProvider

/**
 * Loads one of the app's own ads (type and position id) for a screen that waits on it; without an
 * ad the callback gets a placeholder that holds none, so the screen goes on.
 */
object AdManager {
    @JvmStatic
    fun getInstance(): AdManager = this

    fun load(adType: Int, pid: String, callback: (ViewAd) -> Unit) {
        AdYikeProvider.factory.loadAdCallback(adType, pid) { callback(it ?: ViewAdPlaceHolder(pid)) }
    }
}
