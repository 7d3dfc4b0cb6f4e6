/*
 * Contract for writing a T to a stream and reading it back; deserialize may yield null.
 */
package com.torleren.module

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface JsonSerializer<T> {

    @Throws(IOException::class)
    fun serialize(outputStream: OutputStream, obj: T)

    @Throws(IOException::class, ClassNotFoundException::class)
    fun deserialize(inputStream: InputStream): T?
}
