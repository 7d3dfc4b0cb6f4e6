package com.torleren.module

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Marks what it writes with the app's version code; what another version wrote reads as null, so
 * a cache never outlives an update.
 */
class CachedSerializer<T>(private val inner: JsonSerializer<T>, private val versionCode: Long) : JsonSerializer<T> {
    override fun serialize(outputStream: OutputStream, obj: T) {
        DataOutputStream(outputStream).writeLong(versionCode)
        inner.serialize(outputStream, obj)
    }

    override fun deserialize(inputStream: InputStream): T? =
        if (DataInputStream(inputStream).readLong() == versionCode) inner.deserialize(inputStream) else null
}
