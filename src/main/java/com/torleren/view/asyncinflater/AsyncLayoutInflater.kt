package com.torleren.view.asyncinflater

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.Executors

/**
 * Builds views on a background thread and hands them to the callback on the main thread; a view
 * that cannot be built off the main thread is built there instead.
 */
class AsyncLayoutInflater(private val context: Context) {

    fun inflate(factory: (LayoutInflater, ViewGroup?) -> View?, parent: ViewGroup?, callback: (View) -> Unit) {
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        executor.execute {
            val view = try {
                factory(inflater, parent)
            } catch (e: RuntimeException) {
                null.also { main.post { factory(LayoutInflater.from(context), parent)?.let(callback) } }
                return@execute
            }
            main.post { view?.let(callback) }
        }
    }

    fun inflate(layoutId: Int, parent: ViewGroup?, callback: (View) -> Unit) =
        inflate({ inflater, group -> inflater.inflate(layoutId, group, false) }, parent, callback)

    private companion object {
        val executor = Executors.newSingleThreadExecutor { Thread(it, "AsyncLayoutInflater").apply { isDaemon = true } }
        val main = Handler(Looper.getMainLooper())
    }
}
