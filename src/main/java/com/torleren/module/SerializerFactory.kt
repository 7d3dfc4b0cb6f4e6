/*
 * Wraps a serializer in GZIP once; a serializer that is already gzipped is returned unchanged.
 */
package com.torleren.module

@Suppress("UNCHECKED_CAST")
fun <T> JsonSerializer<T>.gzip(): GzipSerializer<T> = if (this is GzipSerializer<*>) this as GzipSerializer<T> else GzipSerializer(this)
