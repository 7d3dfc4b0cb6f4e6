package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** The value this holds now, or else the first one set. */
suspend fun <T> LiveData<T>.await(): T? = firstChange(skipCurrent = false)

/** The next value set after this call. */
suspend fun <T> LiveData<T>.nextValue(): T? = firstChange(skipCurrent = true)

private suspend fun <T> LiveData<T>.firstChange(skipCurrent: Boolean): T? = withContext(Dispatchers.Main.immediate) {
    suspendCancellableCoroutine { continuation ->
        // observeForever hands over the value held now at once; a wait for the next one skips it.
        var skip = skipCurrent && value != null
        val observer = object : Observer<T> {
            override fun onChanged(t: T) {
                if (skip) {
                    skip = false
                    return
                }
                removeObserver(this)
                continuation.resume(t)
            }
        }
        observeForever(observer)
        continuation.invokeOnCancellation { removeObserver(observer) }
    }
}
