package com.torleren.lib_polyvplayer.player2.linkmic

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Joining and leaving the stage through the page's link-mic holder (the RTC is the Polyv stand-in). */
@RunWith(RobolectricTestRunner::class)
class PolyvLinkMicWrapperHolderTest {
    private class Recorder : PolyvLinkMicAGEventHandler() {
        val events = mutableListOf<String>()

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            events += "join:$channel"
        }

        override fun onLeaveChannel() {
            events += "leave"
        }
    }

    @Test
    fun stageEventsReachEachHandlerOnceUntilItIsRemoved() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = PolyvLinkMicWrapperHolder.newInstance(activity, "1900301")
        val first = Recorder()
        val second = Recorder()
        holder.initLinkMic()
        holder.initLinkMic()
        holder.addEventHandler(first)
        holder.addEventHandler(second)
        holder.addEventHandler(first)

        holder.joinChannel("1900301")
        shadowOf(Looper.getMainLooper()).idle()
        holder.removeEventHandler(second)
        holder.leaveChannel()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("join:1900301", "leave"), first.events)
        assertEquals(listOf("join:1900301"), second.events)
        assertFalse(holder.isJoinStatus)
    }
}
