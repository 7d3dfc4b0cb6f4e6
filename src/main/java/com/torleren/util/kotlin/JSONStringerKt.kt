package com.torleren.util.kotlin

import org.json.JSONStringer

/** Writes [key] and its [value] into the open object; the stringer, for chaining. */
fun JSONStringer.writeString(key: String, value: String?): JSONStringer = key(key).value(value)

fun JSONStringer.writeInt(key: String, value: Int): JSONStringer = key(key).value(value.toLong())

fun JSONStringer.writeLong(key: String, value: Long): JSONStringer = key(key).value(value)

fun JSONStringer.writeDouble(key: String, value: Double): JSONStringer = key(key).value(value)

fun JSONStringer.writeBoolean(key: String, value: Boolean): JSONStringer = key(key).value(value)
