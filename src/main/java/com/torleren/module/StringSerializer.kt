/*
 * Writes a string as bytes and reads the whole stream back as UTF-8; toByteArray also defaults to
 * UTF-8.
 */
package com.torleren.module

import java.io.InputStream
import java.io.OutputStream

internal class StringSerializer : JsonSerializer<String> {

    override fun serialize(outputStream: OutputStream, obj: String) = outputStream.write(obj.toByteArray())

    override fun deserialize(inputStream: InputStream): String? = inputStream.readBytes().toString(Charsets.UTF_8)
}
