package com.torleren.util.kotlin.coroutines

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * Coroutine scopes bound to a lifecycle owner: cancelled when the owner is destroyed, carrying the
 * owner's context as an [AndroidContextElement], and reporting uncaught failures to [handler].
 */
object CoroutineScopes {

    /** Hears every uncaught coroutine failure in the app's scopes, with the failing coroutine's context. */
    @JvmStatic
    var handler: ((CoroutineContext, Throwable) -> Unit)? = null

    internal val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        handler?.invoke(context, throwable) ?: Thread.currentThread().let {
            it.uncaughtExceptionHandler?.uncaughtException(it, throwable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun lifecycleScope(owner: LifecycleOwner, context: Context? = contextOf(owner)): CoroutineScope =
        owner.lifecycleScope + AndroidContextElement(context) + exceptionHandler

    /** The scope of a fragment's view: cancelled when its view is destroyed. */
    @JvmStatic
    fun viewScope(fragment: Fragment): CoroutineScope = lifecycleScope(fragment.viewLifecycleOwner, fragment.context)

    private fun contextOf(owner: LifecycleOwner): Context? = when (owner) {
        is Context -> owner
        is Fragment -> owner.context
        is View -> owner.context
        else -> null
    }
}
