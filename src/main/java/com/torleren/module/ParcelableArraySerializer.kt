/*
 * Stores an array of Parcelables as raw Parcel bytes through ParcelUtil, and rebuilds it from the
 * whole remaining stream using the creator it was built with.
 */
package com.torleren.module

import android.os.Parcelable
import java.io.InputStream
import java.io.OutputStream

class ParcelableArraySerializer<T : Parcelable>(
    private val creator: Parcelable.Creator<T>
) : JsonSerializer<Array<T>> {

    override fun serialize(outputStream: OutputStream, obj: Array<T>) {
        outputStream.write(ParcelUtil.marshall(obj))
        outputStream.flush()
    }

    override fun deserialize(inputStream: InputStream): Array<T>? {
        return inputStream.readBytes().let {
            ParcelUtil.unmarshall(it, creator)
        }
    }
}
