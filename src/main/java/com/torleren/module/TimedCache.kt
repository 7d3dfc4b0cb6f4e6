/*
 * Entries stay valid until timeoutMillis past their save time: saved at 1000 with timeout 500,
 * valid through 1500.
 */
package com.torleren.module

class TimedCache<T>(serializer: JsonSerializer<T>, private val timeoutMillis: Long) : TimestampedSerializer<T>(serializer) {

    override fun isTimestampValid(localSavedTimeMillis: Long): Boolean {
        val system = System.currentTimeMillis()
        return localSavedTimeMillis + timeoutMillis >= system
    }
}
