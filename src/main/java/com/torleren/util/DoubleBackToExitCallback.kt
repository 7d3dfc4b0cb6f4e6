/*
 * Consumes the first back press by showing a toast and disabling itself, so a second press within
 * the window falls through to the dispatcher's next handler.
 */
package com.torleren.util

import android.content.Context
import android.os.Handler
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.torleren.lib_base.R

internal class DoubleBackToExitCallback(
    private val context: Context,
    private val handler: Handler) : OnBackPressedCallback(true) {

    private val doubleTapTimeout: Int = ViewConfiguration.getDoubleTapTimeout()

    override fun handleOnBackPressed() {
        ToastUtil.show(context, R.string.main_doubleBackToExit)
        isEnabled = false
        // The window is seven double-tap timeouts; with the default 300 ms timeout, that is 2100
        // ms.
        handler.postDelayed({
            isEnabled = true
        }, doubleTapTimeout * 7L)
    }

    companion object {
        fun install(activity: ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(activity, DoubleBackToExitCallback(activity, SafeHandler.create(activity)))
        }
    }
}
