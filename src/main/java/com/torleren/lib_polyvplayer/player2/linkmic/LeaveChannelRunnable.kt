/*
 * Posted after the engine reports leaving the channel; it clears the call button's selection and
 * hides the bottom bar, leaving mute state unchanged.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import androidx.core.view.isVisible
import com.torleren.util.LogDispatcher

internal class LeaveChannelRunnable(private val fragment: BasePolyvLinkMicControllerFragment) : Runnable {

    override fun run() {
        LogDispatcher.info("KW_PolyvLinkMicConF", "onLeaveChannel: close linkMic")
        fragment.linkMicCallController.isSelected = false
        fragment.linkMicBottomController?.isVisible = false
    }
}
