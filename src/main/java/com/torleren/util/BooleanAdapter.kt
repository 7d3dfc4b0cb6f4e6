package com.torleren.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads the API's flags, which come as true/false, 1/0 or "1"/"0"; a missing flag is false.
 */
object BooleanAdapter : TypeAdapter<Boolean>() {
    override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
        JsonToken.NULL -> false.also { reader.nextNull() }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NUMBER -> reader.nextDouble() != 0.0
        else -> reader.nextString().trim().let { it.equals("true", true) || (it.toDoubleOrNull() ?: 0.0) != 0.0 }
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        writer.value(value ?: false)
    }

    /** The same reading for boxed Boolean fields, where a missing flag stays null. */
    fun factory(): TypeAdapterFactory = object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            @Suppress("UNCHECKED_CAST")
            return if (type.rawType == java.lang.Boolean::class.java) BooleanAdapter.nullSafe() as TypeAdapter<T> else null
        }
    }
}
