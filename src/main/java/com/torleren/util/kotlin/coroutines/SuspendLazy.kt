package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.runBlocking

/** A lazy value whose initializer may suspend; the first read waits for it. */
fun <T> suspendLazy(initializer: suspend () -> T): Lazy<T> = lazy { runBlocking { initializer() } }
