package com.torleren.ui.main

import android.content.Context
import android.content.Intent

/**
 * Decides which intents may start before the main screen opens.
 */
object MainIntentHandler {

    /**
     * True when [intent] opens the main screen itself, so it needs no main screen underneath.
     */
    fun handleIntent(context: Context, intent: Intent): Boolean = MainNavigator.isMainActivityIntent(context, intent)
}
