/*
 * Suspends a coroutine until a Glide request delivers its resource, then resumes it with the
 * result, or with an ExecutionException on failure. One GlideAwaitListener serves as both the
 * request listener and the custom target. awaitBitmap loads at a given size. awaitView first waits
 * for an ImageView's measured size and then loads at that size, without putting the image into the
 * view. Cancelling the coroutine clears the running request; for awaitView it also drops the
 * pending size callback.
 */
package com.torleren.util.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTargetFactory
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private const val TAG = "KW_GlideAwait"

/**
 * The width and height passed to CustomTarget fix the size Glide loads at, so this target never
 * measures a view.
 */
private class GlideAwaitListener<T : Any>(private val continuation: CancellableContinuation<T>, width: Int, height: Int) : CustomTarget<T>(width, height), RequestListener<T> {

    override fun onLoadCleared(drawable: Drawable?) {
        //No-op.
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        LogDispatcher.warn(TAG, "onLoadFailed: $model", e)
        // The GlideException, which may be null, is wrapped so the caller sees an
        // ExecutionException thrown from the suspend call.
        continuation.resumeWithException(ExecutionException(e))
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        continuation.resume(resource)
        // Returning true stops Glide from also calling the target's onResourceReady, so the
        // continuation is resumed only once.
        return true
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        continuation.resume(resource)
    }

}

suspend fun <T : Any> RequestBuilder<T>.awaitBitmap(width: Int, height: Int): T =
    suspendCancellableCoroutine { continuation ->
        GlideAwaitListener(continuation, width, height).also { glideAwait ->
            this@awaitBitmap.addListener(glideAwait).into(glideAwait)
            continuation.invokeOnCancellation {
                LogDispatcher.debug(TAG, "await: invokeOnCancellation $this", it)
                // Clearing the request held by the target stops the load. The request is null if
                // into has not yet set it.
                glideAwait.request?.clear()
            }
        }
    }

suspend fun <T : Any> RequestBuilder<T>.awaitView(view: ImageView): T = suspendCancellableCoroutine { continuation ->
    val viewTarget = ImageViewTargetFactory().buildTarget(view, Bitmap::class.java)
    // Assigned only once the size is known, so a cancellation before then has no request to clear.
    var glideAwaitListener: GlideAwaitListener<T>? = null
    val sizeReadyCallback = object : SizeReadyCallback {
        override fun onSizeReady(width: Int, height: Int) {
            val listener = GlideAwaitListener(continuation, width, height)
            glideAwaitListener = listener
            // The request starts only here, at the width and height Glide reported for the view.
            this@awaitView.addListener(listener).into(listener)
        }
    }
    viewTarget.run {
        // Makes getSize wait for any pending layout pass instead of using a size the view reports
        // before it.
        @Suppress("DEPRECATION") waitForLayout()
    }
    viewTarget.getSize(sizeReadyCallback)
    // A continuation accepts only one cancellation handler, so both clean-ups share it.
    continuation.invokeOnCancellation {
        // Removing the callback keeps a load from starting after the coroutine is cancelled.
        viewTarget.removeCallback(sizeReadyCallback)
        glideAwaitListener?.request?.clear()
    }
}
