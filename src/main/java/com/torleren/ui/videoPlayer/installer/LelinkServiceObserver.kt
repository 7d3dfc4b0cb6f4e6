/*
 * Turns non-null casting-service updates into posted mode notifications on the watch-dog fragment,
 * flagging whether each one is the first.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.Observer
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.LelinkServiceInfo

internal class LelinkServiceObserver(
    private val fromFloatWindow: Boolean,
    private val fragment: DlnaViewModelFloatWindowInterfaceWatchDogFragment
) : Observer<LelinkServiceInfo?> {
    private var first = true

    override fun onChanged(serviceInfo: LelinkServiceInfo?) {
        if (serviceInfo == null) return
        // The flag is read and then cleared, so only the first non-null update is marked as first,
        // and nulls never use it up.
        val first = this.first
        this.first = false
        // On float-window entry the first update is dropped; every later one passes with first set
        // to false.
        if (fromFloatWindow && first) return
        fragment.postIfAlive(WatchDogStateNotifier(fragment, first))
    }
}
