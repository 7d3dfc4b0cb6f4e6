package com.torleren.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts for the network layer's messages; a null context shows nothing. A new toast
 * replaces the one still showing.
 */
object ToastUtil {
    private var current: Toast? = null

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        cancel()
        current = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    @JvmStatic
    fun show(context: Context?, @StringRes res: Int) = showRes(context, res)

    @JvmStatic
    fun showRes(context: Context?, @StringRes res: Int) = showToast(context, context?.getString(res))

    @JvmStatic
    fun showMessage(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showError(context: Context?, throwable: Throwable?) = showToast(context, throwable?.message)

    @JvmStatic
    fun showException(context: Context?, throwable: Throwable?) = showError(context, throwable)

    @JvmStatic
    fun cancel() {
        current?.cancel()
        current = null
    }
}
