package com.torleren.util.kotlin.coroutines

import android.content.Context
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Carries the screen's Context in a coroutine, so that network results can show their messages
 * and open their pages there.
 */
class AndroidContextElement(val context: Context?) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<AndroidContextElement> {
        @JvmField
        val KEY: CoroutineContext.Key<AndroidContextElement> = Key
    }
}
