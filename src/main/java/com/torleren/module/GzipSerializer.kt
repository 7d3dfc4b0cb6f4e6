/*
 * Wraps another serializer so its bytes pass through GZIP: writing compresses into the given
 * stream, and reading decompresses before the inner serializer parses.
 */
package com.torleren.module

import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * 使用GZIP流对[inner]对应的非压缩数据进行编码、解码
 */
class GzipSerializer<T>(private val inner: JsonSerializer<T>) : JsonSerializer<T> {

    override fun serialize(outputStream: OutputStream, obj: T) {
        // Closing the GZIP stream writes its trailer and also closes the caller's stream.
        GZIPOutputStream(outputStream).use {
            inner.serialize(it, obj)
        }
    }

    override fun deserialize(inputStream: InputStream): T? {
        return GZIPInputStream(inputStream).use {
            inner.deserialize(it)
        }
    }
}
