/*
 * Posted after the engine reports a joined channel; it starts with the mic muted, shows the bottom
 * control bar and marks the call button selected.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import androidx.core.view.isVisible
import com.torleren.util.LogDispatcher

internal class JoinChannelRunnable(private val fragment: BasePolyvLinkMicControllerFragment) : Runnable {

    override fun run() {
        LogDispatcher.info("KW_PolyvLinkMicConF", "onJoinChannelSuccess: open linkMic")
        fragment.linkMicWrapper.muteLocalAudio(true)
        fragment.linkMicBottomController?.isVisible = true
        fragment.linkMicCallController.isSelected = true
    }
}
