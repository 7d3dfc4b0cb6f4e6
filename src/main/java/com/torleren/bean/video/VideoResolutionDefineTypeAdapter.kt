/*
 * Converts VideoResolutionDefine to and from JSON through the enum constant's name, so Gson writes
 * a name and reads one back.
 */
package com.torleren.bean.video

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * VideoResolutionDefine json解析TypeAdapter
 */
class VideoResolutionDefineTypeAdapter : TypeAdapter<VideoResolutionDefine>() {
    override fun read(reader: JsonReader): VideoResolutionDefine? =
        if (reader.peek() == JsonToken.NULL) null else try {
            VideoResolutionDefine.valueOf(reader.nextString())
        } catch (e: Exception) {
            null
        }

    override fun write(writer: JsonWriter, value: VideoResolutionDefine?) {
        // Writes the constant's name, the same form that read() passes to valueOf.
        if (value == null) writer.nullValue() else writer.value(value.name)
    }
}
