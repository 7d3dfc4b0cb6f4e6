package com.torleren.ui.course

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torleren.base.app.ServiceLocator
import com.torleren.ui.welcome.StartDriver
import stubs.server.StandInServer
import java.nio.file.Paths

/** The stand-in server where the host setting points, a seed user signed in through the app's API, and the texts a screen shows. */
object LearnScreens {

    fun startServer(): StandInServer = StandInServer.start(18080, 0, Paths.get("stubs/server/seed.json")).also { StartDriver.useStandInServer() }

    fun signIn(mobile: String = "13800000001", password: String = "pass1234") {
        ServiceLocator.userHolder.updateUser(ServiceLocator.userApi.login(mobile, password).blockingGet().content)
    }

    /** Pumps until a visible text holds [text] (or a few seconds pass) and returns the visible texts. */
    fun textsWhenShown(activity: Activity, text: String): List<String> {
        repeat(20) {
            if (texts(activity.window.decorView).any { it.contains(text) }) return texts(activity.window.decorView)
            StartDriver.pump(1)
        }
        return texts(activity.window.decorView)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
