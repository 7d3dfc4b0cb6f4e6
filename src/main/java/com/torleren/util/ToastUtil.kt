package com.torleren.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Short toasts on the application context, one at a time: a new toast cancels the one before.
 * A null context falls back to the application given to [init]; a detached fragment shows nothing,
 * and neither does empty text. A toast asked for off the main thread (a network error's handler on
 * an io thread) shows from the main thread.
 */
object ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null
    private var current: Toast? = null

    @JvmStatic
    fun init(application: Application) {
        appContext = application
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        val ctx = context ?: appContext ?: return
        show(ctx, ctx.getText(resId))
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val ctx = context?.applicationContext ?: appContext ?: return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(ctx, text) }
            return
        }
        current?.cancel()
        current = Toast.makeText(ctx, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    @JvmStatic
    fun show(fragment: Fragment, @StringRes resId: Int) {
        show(fragment.context ?: return, resId)
    }

    @JvmStatic
    fun show(fragment: Fragment, text: CharSequence?) {
        show(fragment.context ?: return, text)
    }

    /** Shows the throwable's message, or its name where it has none. */
    @JvmStatic
    fun showError(context: Context?, throwable: Throwable?) {
        throwable ?: return
        show(context, throwable.message ?: throwable.toString())
    }

    @JvmStatic
    fun showError(context: Context?, message: String?) = show(context, message)

    @JvmStatic
    fun showError(fragment: Fragment, message: String?) = show(fragment, message)

    @JvmStatic
    fun cancel() {
        current?.cancel()
        current = null
    }
}
