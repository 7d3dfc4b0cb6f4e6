package com.torleren.util.kotlin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is or wraps, or null. */
val Context.activity: Activity?
    get() {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

/** Whether the context's activity is finishing or destroyed; false for a context with no activity. */
val Context.isContextDestroyed: Boolean
    get() = activity?.let { it.isFinishing || it.isDestroyed } ?: false

