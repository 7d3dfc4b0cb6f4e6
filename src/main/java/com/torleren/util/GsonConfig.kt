package com.torleren.util

import com.google.gson.TypeAdapterFactory

/**
 * The app's Gson set-up for its own files: the API's flags read the way [BooleanAdapter] reads them.
 */
object GsonConfig {
    @JvmStatic
    fun get(): TypeAdapterFactory = BooleanAdapter.factory()
}
