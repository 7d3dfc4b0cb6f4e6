package com.torleren.util.kotlin.coroutines

import android.content.Context
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The Android context a coroutine runs for, held weakly, so that code deep in it can show toasts or dialogs. */
class AndroidContextElement(context: Context?) : AbstractCoroutineContextElement(Key) {

    private val reference = WeakReference(context)

    val context: Context? get() = reference.get()

    fun get(): Context? = reference.get()

    override fun toString(): String = "AndroidContextElement(${context})"

    companion object Key : CoroutineContext.Key<AndroidContextElement> {
        @JvmField
        val KEY: CoroutineContext.Key<AndroidContextElement> = Key
    }
}
