/*
 * A runnable that asks the PlayerModeHandler found from the watch-dog fragment to switch mode.
 */
package com.torleren.ui.videoPlayer.installer

import com.torleren.util.kotlin.FragmentUtils

internal class WatchDogStateNotifier(
    private val fragment: DlnaViewModelFloatWindowInterfaceWatchDogFragment,
    private val first: Boolean) : Runnable {
    override fun run() {
        // Passes 3 for the first update and 4 for later ones; if no handler is found, nothing
        // happens.
        FragmentUtils.findCallback(fragment, PlayerModeHandler::class.java)?.switchMode(if (first) 3 else 4)
    }

}
