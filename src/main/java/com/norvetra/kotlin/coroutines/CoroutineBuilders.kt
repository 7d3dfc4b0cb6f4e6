/*
 * Top-level helpers pick a dispatcher and either build a CloseableCoroutineScope on it, start a
 * job or async value in a fresh such scope, or move the current coroutine onto it with
 * withContext. The launch and async helpers return only the Job or Deferred and never close the
 * scope they create, so cancelling the returned handle is how to stop that work.
 */
package com.norvetra.kotlin.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
/**
 * Backed by Dispatchers.Main, so every SingleThread helper below runs its block on the main
 * thread.
 */
val singleThreadDispatcher: CoroutineDispatcher = Dispatchers.Main
val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined


fun createScope(dispatcher: CoroutineDispatcher, errorHandler: ((Throwable) -> Unit)? = null): CloseableCoroutineScope
        = CloseableCoroutineScope(dispatcher,errorHandler)

fun createIoScope(errorHandler: ((Throwable) -> Unit)? = null): CloseableCoroutineScope
        = CloseableCoroutineScope(ioDispatcher,errorHandler)

fun createSingleThreadScope(errorHandler: ((Throwable) -> Unit)? = null): CloseableCoroutineScope
        = CloseableCoroutineScope(singleThreadDispatcher,errorHandler)

fun createDefaultScope(errorHandler: ((Throwable) -> Unit)? = null): CloseableCoroutineScope
        = CloseableCoroutineScope(defaultDispatcher,errorHandler)

/**
 * @param block start是默认为CoroutineStart.DEFAULT，表示立即执行协程体，建议修改为CoroutineStart.LAZY
 */
fun launchIoJob(block: suspend (CoroutineScope.() -> Unit)): Job {

    // Each call makes its own scope, so jobs from separate calls share no parent and cancelling
    // one leaves the others running.
    val scope = createScope(ioDispatcher)

    return scope.launch { block() }
}

fun launchSingleThreadJob(block: suspend (CoroutineScope.() -> Unit)): Job {

    val scope = createScope(singleThreadDispatcher)

    return scope.launch { block() }
}

fun <T> asyncIo(block: suspend CoroutineScope.()->T): Deferred<T> {

    val scope = createScope(ioDispatcher)

    return scope.async { block() }
}

fun <T> asyncSingleThread(block: suspend CoroutineScope.()->T): Deferred<T> {

    val scope = createScope(singleThreadDispatcher)

    return scope.async { block() }
}

/**
 * Suspends the caller until block finishes on the IO dispatcher, then resumes in the caller's own
 * context with the result.
 */
suspend fun <T> withIo(block: suspend ()->T): T {

    return withContext(ioDispatcher) { block() }
}

suspend fun <T> withDefault(block: suspend ()->T): T {

    return withContext(defaultDispatcher) { block() }
}

suspend fun <T> withSingleThread(block: suspend ()->T): T {

    return withContext(singleThreadDispatcher) { block() }
}

suspend fun <T> withUnconfined(block: suspend ()->T): T {

    return withContext(unconfinedDispatcher) { block() }
}
