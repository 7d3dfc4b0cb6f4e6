package com.torleren.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.BitSet

/**
 * A set of ids kept as a BitSet; in JSON it is the list of the ids, [1, 5, 7].
 */
object BitSetAdapter : TypeAdapter<BitSet>() {
    override fun read(reader: JsonReader): BitSet {
        val bits = BitSet()
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return bits
        }
        reader.beginArray()
        while (reader.hasNext()) {
            bits.set(reader.nextInt())
        }
        reader.endArray()
        return bits
    }

    override fun write(writer: JsonWriter, value: BitSet?) {
        writer.beginArray()
        value?.stream()?.forEach { writer.value(it.toLong()) }
        writer.endArray()
    }
}
