package com.torleren.util.kotlin.coroutines

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

/** The scope of the screen that shows the view; a main-thread scope of its own if none does. */
fun View.viewScope(): CoroutineScope =
    (ViewTreeLifecycleOwner.get(this) ?: context as? LifecycleOwner)?.let { CoroutineScopes.lifecycleScope(it, context) } ?: MainScope()

/** The lifecycle scope of a screen or fragment ([CoroutineScopes.lifecycleScope]). */
fun LifecycleOwner.scope(): CoroutineScope = CoroutineScopes.lifecycleScope(this)

/** The activity's scope where it is a lifecycle owner, else a main-thread scope of its own. */
val Activity.scopeOfMainSafe: CoroutineScope get() = (this as? LifecycleOwner)?.let(CoroutineScopes::lifecycleScope) ?: MainScope()

/** A main-thread scope for a dialog's work, cancelled when the dialog leaves the screen. */
fun Dialog.dialogScope(): CoroutineScope {
    val scope = MainScope() + AndroidContextElement(context) + CoroutineScopes.exceptionHandler
    window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    })
    return scope
}
