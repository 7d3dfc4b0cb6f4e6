package com.torleren.module

import android.os.Parcelable
import java.io.InputStream
import java.io.OutputStream

/** One Parcelable, kept as its parcel bytes. */
class ParcelableSerializer<T : Parcelable>(private val creator: Parcelable.Creator<T>) : JsonSerializer<T> {
    override fun serialize(outputStream: OutputStream, obj: T) {
        outputStream.write(ParcelUtil.marshallList(listOf(obj)))
        outputStream.flush()
    }

    override fun deserialize(inputStream: InputStream): T? =
        ParcelUtil.unmarshallList(inputStream.readBytes(), creator)?.firstOrNull()
}

/** A list of Parcelables, kept as its parcel bytes. */
class ParcelableListSerializer<T : Parcelable>(private val creator: Parcelable.Creator<T>) : JsonSerializer<List<T>> {
    override fun serialize(outputStream: OutputStream, obj: List<T>) {
        outputStream.write(ParcelUtil.marshallList(obj))
        outputStream.flush()
    }

    override fun deserialize(inputStream: InputStream): List<T>? =
        ParcelUtil.unmarshallList(inputStream.readBytes(), creator)
}
