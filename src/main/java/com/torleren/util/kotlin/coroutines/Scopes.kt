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

/** Extension forms of [CoroutineScopes.lifecycleScope]. */
fun LifecycleOwner.scopeOf(): CoroutineScope = CoroutineScopes.lifecycleScope(this)

@JvmName("scopeOfOwner")
fun scopeOf(owner: LifecycleOwner): CoroutineScope = CoroutineScopes.lifecycleScope(owner)

fun LifecycleOwner.fragmentScope(): CoroutineScope = CoroutineScopes.lifecycleScope(this)

val LifecycleOwner.fragmentScope: CoroutineScope get() = CoroutineScopes.lifecycleScope(this)

@JvmName("fragmentScopeOf")
fun fragmentScope(owner: LifecycleOwner): CoroutineScope = CoroutineScopes.lifecycleScope(owner)

fun LifecycleOwner.activityScope(): CoroutineScope = CoroutineScopes.lifecycleScope(this)

val LifecycleOwner.activityScope: CoroutineScope get() = CoroutineScopes.lifecycleScope(this)

@JvmName("activityScopeOf")
fun activityScope(owner: LifecycleOwner): CoroutineScope = CoroutineScopes.lifecycleScope(owner)

val LifecycleOwner.lifecycleCoroutineScope: CoroutineScope get() = CoroutineScopes.lifecycleScope(this)

fun lifecycleCoroutineScope(owner: LifecycleOwner): CoroutineScope = CoroutineScopes.lifecycleScope(owner)

fun LifecycleOwner.uiScope(): CoroutineScope = CoroutineScopes.lifecycleScope(this)

@JvmName("uiScopeOf")
fun uiScope(owner: LifecycleOwner): CoroutineScope = CoroutineScopes.lifecycleScope(owner)

fun LifecycleOwner.scope(): CoroutineScope = CoroutineScopes.lifecycleScope(this)

/** The scope of the screen that shows the view; a main-thread scope of its own if none does. */
fun View.viewScope(): CoroutineScope =
    (ViewTreeLifecycleOwner.get(this) ?: context as? LifecycleOwner)?.scopeOf() ?: MainScope()

/** The activity's scope where it is a lifecycle owner, else a main-thread scope of its own. */
val Activity.scopeOfMainSafe: CoroutineScope get() = (this as? LifecycleOwner)?.scopeOf() ?: MainScope()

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
