/*
 * Inflates layouts or builds views off the main thread and hands the result to a callback on the
 * main thread. Each call launches a coroutine in the scope obtained for the lifecycle owner and
 * switches to the IO dispatcher for the work. If that work throws a RuntimeException, the same
 * work is repeated on the main thread. Both methods share one cloned inflater.
 */
package com.torleren.view.asyncinflater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuspendLayoutInflater(context: Context, private val lifecycle: LifecycleOwner) {

    companion object {
        private const val TAG = "KW_SuspendLayoutInflate"
    }

    /**
     * Cloned so that background inflation uses its own LayoutInflater instance rather than the one
     * returned by from(context). Every call of both methods goes through this single instance.
     */
    private val inflater = LayoutInflater.from(context).cloneInContext(context)


    @UiThread
    fun <VG : ViewGroup> inflateAsync(@LayoutRes resId: Int, parent: VG?, callback: (View) -> Unit) {
        CoroutineScopes.lifecycleScope(lifecycle).launch(Dispatchers.Main) {
            // attachToRoot is false, so parent only supplies layout params and may be null. A
            // RuntimeException on IO yields null, and the elvis after this block then inflates
            // again on the main thread, where a second failure is not caught.
            val view = withContext(Dispatchers.IO) {
                try {
                    inflater.inflate(resId, parent, false)
                } catch (ex: RuntimeException) {
                    // Handle inflation exception, will try inflate in UI thread
                    LogDispatcher.warn(TAG, "Failed to inflate resource in the background! Retrying on the UI thread", ex)
                    null
                }
            } ?: inflater.inflate(resId, parent, false)
            // Runs on Main, because the coroutine was launched there and withContext returns to
            // it.
            callback.invoke(view)
        }
    }

    @UiThread
    fun <VG : ViewGroup> createViewAsync(
        onCreateView: (LayoutInflater, VG) -> View,
        parent: VG,
        callback: (View) -> Unit
    ) {
        CoroutineScopes.lifecycleScope(lifecycle).launch(Dispatchers.Main) {
            // onCreateView must work on both IO and the main thread. After a RuntimeException it
            // is invoked a second time on the main thread with the same inflater and parent.
            val view = withContext(Dispatchers.IO) {
                try {
                    onCreateView(inflater, parent)
                } catch (ex: RuntimeException) {
                    // Handle inflation exception, will try inflate in UI thread
                    LogDispatcher.warn(TAG, "Failed to inflate resource in the background! Retrying on the UI thread", ex)
                    null
                }
            } ?: onCreateView(inflater, parent)
            callback.invoke(view)
        }
    }

}
