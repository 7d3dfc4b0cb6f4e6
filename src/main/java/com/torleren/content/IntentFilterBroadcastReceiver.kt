package com.torleren.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/**
 * A receiver that carries the actions it listens to.
 */
abstract class IntentFilterBroadcastReceiver(vararg val actions: String) : BroadcastReceiver() {

    open fun register(context: Context) {
        context.registerReceiver(this, IntentFilter().apply { actions.forEach { addAction(it) } })
    }
}
