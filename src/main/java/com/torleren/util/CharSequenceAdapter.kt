package com.torleren.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * CharSequence fields read and write as plain JSON strings.
 */
object CharSequenceAdapter : TypeAdapter<CharSequence>() {
    override fun read(reader: JsonReader): CharSequence? =
        if (reader.peek() == JsonToken.NULL) null.also { reader.nextNull() } else reader.nextString()

    override fun write(writer: JsonWriter, value: CharSequence?) {
        writer.value(value?.toString())
    }
}
