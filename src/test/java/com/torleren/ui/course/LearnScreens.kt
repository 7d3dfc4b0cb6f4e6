package com.torleren.ui.course

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.ui.welcome.StartDriver

/** The texts a screen shows, once it shows them. */
object LearnScreens {

    /** Pumps until a visible text holds [text] (or a few seconds pass) and returns the visible texts; [scrolled]: the user scrolls the lists down meanwhile. */
    fun textsWhenShown(activity: Activity, text: String, scrolled: Boolean = false): List<String> {
        repeat(20) {
            if (texts(activity.window.decorView).any { it.contains(text) }) return texts(activity.window.decorView)
            StartDriver.pump(1)
            if (scrolled) lists(activity.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
        }
        return texts(activity.window.decorView)
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView && view.canScrollVertically(1) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
