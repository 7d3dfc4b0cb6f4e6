/*
 * Runs the given action at once, synchronously, on the calling thread.
 */
package com.torleren.ui.user.presenter

import androidx.activity.ComponentActivity

/**
 * Activity操作执行器
 */
object ActivityActionRunner {

    fun runAction(activity: ComponentActivity, action: () -> Unit) {
        action()
    }
}
