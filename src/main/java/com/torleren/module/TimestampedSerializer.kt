/*
 * Wraps another JsonSerializer so that each write is prefixed with the current time as 8
 * big-endian bytes. Each read decodes that stamp and checks it with the subclass's
 * isTimestampValid before handing the rest of the stream to the delegate. A stale stamp makes
 * deserialize throw IllegalArgumentException rather than return null.
 */
package com.torleren.module

import java.io.InputStream
import java.io.OutputStream

abstract class TimestampedSerializer<T>(
    private val delegate: JsonSerializer<T>
) : JsonSerializer<T> {

    override fun serialize(outputStream: OutputStream, obj: T) {
        val currentTimeMillis = System.currentTimeMillis()
        // 按大端顺序写入完整的 8 字节时间戳
        for (shift in 56 downTo 0 step 8) {
            // OutputStream.write keeps only the low 8 bits of the int, so each shift emits exactly
            // one byte, from shift 56 down to 0.
            outputStream.write((currentTimeMillis shr shift).toInt())
        }
        delegate.serialize(outputStream, obj)
    }

    override fun deserialize(inputStream: InputStream): T? {
        val lastSavedTime = ByteArray(8).also {
            var offset = 0
            while (offset < it.size) {
                val count = inputStream.read(it, offset, it.size - offset)
                // End of stream stops the loop and leaves the unread bytes zero, so a short file
                // decodes to a partial stamp instead of failing here.
                if (count < 0) break
                offset += count
            }
        }.bytesToLong()
        if (isTimestampValid(lastSavedTime)) {
            return delegate.deserialize(inputStream)
        } else {
            throw IllegalArgumentException("本地文件的标记时间是${lastSavedTime}，数据已过期")
        }
    }

    abstract fun isTimestampValid(localSavedTimeMillis: Long): Boolean

    private fun ByteArray.bytesToLong(): Long {
        var value = 0L
        for (byte in this) {
            // The 0xFF mask stops sign extension: byte -1 adds 0xFF rather than setting every high
            // bit of value.
            value = (value shl 8) or (byte.toLong() and 0xFF)
        }
        return value
    }
}
