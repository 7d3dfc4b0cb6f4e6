package com.torleren.ui.course

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torleren.ui.welcome.StartDriver

/** The texts a screen shows, once it shows them. */
object LearnScreens {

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
