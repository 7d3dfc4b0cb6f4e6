package com.torleren.view

import android.view.View

/** The window-insets extensions of WindowInsetsHelper.kt, called as WindowInsetsHelper.x(view). */
object WindowInsetsHelper {

    @JvmStatic
    fun adjustTopMargin(view: View) = view.adjustTopMargin()

    @JvmStatic
    fun adjustBottomMargin(view: View) = view.adjustBottomMargin()

    @JvmStatic
    fun adjustTopPadding(view: View) = view.adjustTopPadding()

    @JvmStatic
    fun adjustBottomPadding(view: View) = view.adjustBottomPadding()

    @JvmStatic
    fun attachInsetsCallback(view: View, callback: (View, Int, Int, Int, Int) -> Unit) =
        com.torleren.view.attachInsetsCallback(view, callback)

    /** Pads the view by all the system bars' insets. */
    @JvmStatic
    fun applySystemWindowInsets(view: View) = attachInsetsCallback(view) { v, left, top, right, bottom ->
        v.setPadding(left, top, right, bottom)
    }
}
