package com.torleren.util.kotlin.coroutines

/** Marks a lazy value that is not computed yet. */
internal object UninitializedValue
