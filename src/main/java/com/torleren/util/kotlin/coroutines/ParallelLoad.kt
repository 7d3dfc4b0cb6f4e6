package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Runs [first] and [second] at the same time, then hands both results to [combine]. */
suspend fun <A, B> loadInParallel(first: suspend () -> A, second: suspend () -> B, combine: (A, B) -> Unit) = coroutineScope {
    val a = async { first() }
    val b = async { second() }
    combine(a.await(), b.await())
}
