package com.torleren.module

import com.google.gson.Gson
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

/**
 * Writes and reads one value of the given type as UTF-8 JSON.
 */
class TypedJsonSerializer<T>(private val type: Type) : JsonSerializer<T> {
    private val gson = Gson()

    override fun serialize(outputStream: OutputStream, obj: T) {
        val writer = outputStream.writer(Charsets.UTF_8)
        gson.toJson(obj, type, writer)
        writer.flush()
    }

    override fun deserialize(inputStream: InputStream): T? =
        gson.fromJson<T>(inputStream.reader(Charsets.UTF_8), type)
}
