package com.torleren.ui.vip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torleren.ui.ServerRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stand-in server with its chat, and the seed's first user signed in through the app's own API. */
class VipServerRule(signIn: Boolean = true) : ServerRule(signIn, 18081) {

    /** Real time for the server, looper time for the screen. */
    fun pump(seconds: Int = 2) = repeat(seconds * 10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
