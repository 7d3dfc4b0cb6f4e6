package com.torleren.ui.vip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torleren.base.app.ServiceLocator
import com.torleren.ui.ScreenDriver
import com.torleren.ui.welcome.StartDriver
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths
import java.time.Duration

/** The stand-in server on the host setting's port, and the seed's first user signed in through the app's own API. */
class VipServerRule(private val signIn: Boolean = true) : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer.start(18080, 18081, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
        if (signIn) ScreenDriver.signIn() else ServiceLocator.userHolder.updateUser(null)
    }

    override fun after() = server.stop()

    fun table(name: String) = server.store().table(name)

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
