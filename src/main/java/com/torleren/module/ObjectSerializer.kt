/*
 * Stores a Serializable value with Java object serialization, writing one object per stream and
 * reading it back through an unchecked cast.
 */
package com.torleren.module

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable

class ObjectSerializer<T : Serializable> : JsonSerializer<T> {

    override fun serialize(outputStream: OutputStream, obj: T) {
        ObjectOutputStream(outputStream).use { out ->
            out.writeObject(obj)
            out.flush()
        }
    }

    override fun deserialize(inputStream: InputStream): T? {

        // Because of erasure, a stream holding another type fails only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(inputStream).use { input ->
            input.readObject() as T?
        }
    }

}
